/*
 * Holds the one view-type code that every brand list entry reports.
 */
package com.melsalix.qudaoge.data;

public class BrandListConstant {
    public static final int BRANDLIST_TYPE_TITLE_LIST = 0xff40;
}
