/*
 * ARouter injection for LoginActivity: copies the intent's "type" string extra into its field,
 * which is null when the extra is absent.
 */
package com.melsalix.qudaoge.composition.loginRegist.login;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    LoginActivity substitute = (LoginActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
