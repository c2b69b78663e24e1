/*
 * Copies the string extra named type from the launching intent into the activity's field; the
 * field is null when the extra is absent.
 */
package com.melsalix.qudaoge.composition.loginRegist;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class LoginRegistActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    LoginRegistActivity substitute = (LoginRegistActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
