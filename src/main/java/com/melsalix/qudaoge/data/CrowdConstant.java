/*
 * View-type codes 0xff60 to 0xff64 that CrowdBean.ItemInfoListBean.getItemType returns;
 * CROWD_INTEREST is also the result for any itemType it does not recognise.
 */
package com.melsalix.qudaoge.data;

public class CrowdConstant {
    public static final int CROWD_SEX = 0xff60;       //性别
    public static final int CROWD_MARRIAGE = 0xff61;  //婚姻
    public static final int CROWD_AGE = 0xff62;       //年龄
    public static final int CROWD_OCCUPATION = 0xff63;//职业
    public static final int CROWD_INTEREST = 0xff64; //兴趣爱好
}
