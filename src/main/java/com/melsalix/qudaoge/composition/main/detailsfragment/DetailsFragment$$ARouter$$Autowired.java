/*
 * Copies the "goods_id_code" string extra from the launching intent into the DetailsFragment field
 * of the same name when ARouter's inject runs on it.
 */
package com.melsalix.qudaoge.composition.main.detailsfragment;

import com.alibaba.android.arouter.facade.template.ISyringe;

// Generated code. Do not modify!
public class DetailsFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    com.melsalix.qudaoge.composition.main.detailsfragment.DetailsFragment substitute = (com.melsalix.qudaoge.composition.main.detailsfragment.DetailsFragment)target;
    // A missing extra leaves goods_id_code null, and that null is what the first detail request
    // sends.
    substitute.goods_id_code = substitute.getIntent().getStringExtra("goods_id_code");
  }
}
