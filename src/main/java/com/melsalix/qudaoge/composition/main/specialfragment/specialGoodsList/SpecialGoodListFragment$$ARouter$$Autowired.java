/*
 * Copies the "id" extra from the target screen's launching intent into its id field; any other
 * target type fails the cast.
 */
package com.melsalix.qudaoge.composition.main.specialfragment.specialGoodsList;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class SpecialGoodListFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SpecialGoodListFragment substitute = (SpecialGoodListFragment)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
