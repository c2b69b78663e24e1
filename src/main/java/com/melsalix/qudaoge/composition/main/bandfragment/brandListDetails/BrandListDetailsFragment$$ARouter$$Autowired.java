/*
 * Fills the target's id and goods_class from the string extras of its launching intent; an extra
 * that is absent leaves that field null.
 */
package com.melsalix.qudaoge.composition.main.bandfragment.brandListDetails;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class BrandListDetailsFragment$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    BrandListDetailsFragment substitute = (BrandListDetailsFragment)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.goods_class = substitute.getIntent().getStringExtra("goods_class");
  }
}
