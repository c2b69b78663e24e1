/*
 * Copies the "type" string extra from the launching Intent into RegistActivity.type, giving null
 * when the extra is absent; onCreate reaches this through ARouter's inject.
 */
package com.melsalix.qudaoge.composition.loginRegist.regist;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class RegistActivity$$ARouter$$Autowired  implements ISyringe {
  @Override
  public void inject(Object target) {
    RegistActivity substitute = (RegistActivity) target;
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
