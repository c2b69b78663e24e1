/*
 * Response holder that pairs one brand's details, typed as a brand-list entry, with that brand's
 * goods list.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class BrandDesListBean {

    public String code;
    public BrandListBean.ItemInfoListBean brandInfo;
    public List<HomeIndex.ItemInfoListBean.ItemContentGoodsListBean> content;

}
