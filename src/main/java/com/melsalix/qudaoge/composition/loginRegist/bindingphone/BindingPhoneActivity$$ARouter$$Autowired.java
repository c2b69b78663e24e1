/*
 * Copies the unionid, username and avatar string extras of the launching Intent into the
 * same-named fields of a BindingPhoneActivity; an absent extra leaves its field null, and a target
 * of any other type throws ClassCastException.
 */
package com.melsalix.qudaoge.composition.loginRegist.bindingphone;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class BindingPhoneActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    BindingPhoneActivity substitute = (BindingPhoneActivity)target;
    substitute.unionid = substitute.getIntent().getStringExtra("unionid");
    substitute.username = substitute.getIntent().getStringExtra("username");
    substitute.avatar = substitute.getIntent().getStringExtra("avatar");
  }
}
