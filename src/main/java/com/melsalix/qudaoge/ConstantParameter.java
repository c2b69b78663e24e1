/*
 * Shared request-parameter key names for brand goods list queries, by id and page.
 */
package com.melsalix.qudaoge;

public class ConstantParameter {
    /**商品列表查询的品牌id参数**/
    public static final String BRAND_LIST_PARAMETER_ID = "id";
    /**商品列表查询的页码参数**/
    public static final String BRAND_LIST_PARAMETER_PAGE = "page";
}
