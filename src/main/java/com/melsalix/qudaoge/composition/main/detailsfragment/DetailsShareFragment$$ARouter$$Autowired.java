/*
 * Fills the share screen's goods field by reading the "goods" string extra from the launching
 * intent and parsing it as JSON into a goodsInfo object.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.entities.DetailsBean;

public class DetailsShareFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    DetailsShareFragment substitute = (DetailsShareFragment)target;
    substitute.goods = JSON.parseObject(substitute.getIntent().getStringExtra("goods"), DetailsBean.goodsInfo.class);
  }
}
