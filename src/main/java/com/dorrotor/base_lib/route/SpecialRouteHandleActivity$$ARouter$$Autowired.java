/*
 * Copies the "url" string extra from the launching Intent into SpecialRouteHandleActivity.url when
 * that activity calls ARouter's inject. The target is cast directly, so it must be that activity.
 * If the extra is absent, getStringExtra returns null, which replaces the field's empty default.
 */
package com.dorrotor.base_lib.route;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialRouteHandleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialRouteHandleActivity substitute = (SpecialRouteHandleActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
