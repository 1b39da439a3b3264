/*
 * Lets ARouter fill in the dependencies of a BaseSimpleWebViewActivity. inject casts the target to
 * that activity, so the target must be one or the cast throws. It then sets the activity's
 * package-private globalService field to the IGlobalService instance that ARouter's navigation
 * lookup returns.
 */
package com.dorrotor.base_lib.jsbridge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.IGlobalService;

public class BaseSimpleWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BaseSimpleWebViewActivity substitute = (BaseSimpleWebViewActivity)target;
    substitute.globalService = ARouter.getInstance().navigation(IGlobalService.class);
  }
}
