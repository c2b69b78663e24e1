/*
 * Pairs one special topic's info, typed as a brand-list entry, with its goods list.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class SpecialGoodsListBean {

    public String code;
    public BrandListBean.ItemInfoListBean info;
    public List<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean> content;

}
