/*
 * ARouter injector for NormalLandscapeWebViewActivity: inject casts the target to that activity
 * and sets its globalService field to the IGlobalService instance that ARouter's navigation finds
 * by interface type.
 */
package com.dorrotor.base_lib.jsbridge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.IGlobalService;

public class NormalLandscapeWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other object.
    NormalLandscapeWebViewActivity substitute = (NormalLandscapeWebViewActivity)target;
    substitute.globalService = ARouter.getInstance().navigation(IGlobalService.class);
  }
}
