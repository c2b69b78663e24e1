/*
 * View-type codes that MeBean.ItemInfoListBean.getItemType chooses between for its sections.
 */
package com.melsalix.qudaoge.data;

public class MeConstant {
    public static final int ME_TYPE_ICON_LIST = 0xff19;
    public static final int ME_TYPE_RECOMMENDED_WARE = 0xff20;
    public static final int ME_TYPE_JD_SPIKE_CONTENT = 0xff21;
}
