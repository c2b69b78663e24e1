/*
 * Copies the "id" and "title" string extras of the target activity's launching intent into its
 * fields; CListNextFragment triggers this through ARouter's inject in onCreate.
 */
package com.melsalix.qudaoge.composition.main.classificationfragment.ClassNextList;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class CListNextFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    CListNextFragment substitute = (CListNextFragment)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
