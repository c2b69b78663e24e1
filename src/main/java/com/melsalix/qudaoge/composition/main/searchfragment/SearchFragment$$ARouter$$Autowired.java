/*
 * Copies the "searchkeyword" string extra from the launching intent into the target
 * SearchFragment's searchkeyword field whenever routing injection runs.
 */
package com.melsalix.qudaoge.composition.main.searchfragment;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class SearchFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SearchFragment substitute = (SearchFragment)target;
    substitute.searchkeyword = substitute.getIntent().getStringExtra("searchkeyword");
  }
}
