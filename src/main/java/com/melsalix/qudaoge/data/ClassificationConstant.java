/*
 * Three integer view-type codes, 0xff19 to 0xff21, for the sections of the classification list.
 */
package com.melsalix.qudaoge.data;

public class ClassificationConstant {
    public static final int CLASS_TYPE_ICON_LIST = 0xff19;
    public static final int CLASS_TYPE_RECOMMENDED_WARE = 0xff20;
    public static final int CLASS_TYPE_JD_SPIKE_CONTENT = 0xff21;
}
