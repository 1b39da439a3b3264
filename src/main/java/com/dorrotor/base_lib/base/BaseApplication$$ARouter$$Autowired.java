/*
 * Field injector that ARouter runs for BaseApplication: inject casts the target and assigns the
 * router's IGlobalService provider to its globalService field, after looking up
 * SerializationService into its own field.
 */
package com.dorrotor.base_lib.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.IGlobalService;

public class BaseApplication$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseApplication substitute = (BaseApplication)target;
    substitute.globalService = ARouter.getInstance().navigation(IGlobalService.class);
  }
}
