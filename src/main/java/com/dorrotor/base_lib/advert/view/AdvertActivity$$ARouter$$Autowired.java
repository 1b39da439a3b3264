/*
 * Copies the launching intent's serializable extra stored under "adInfoBean" into AdvertActivity's
 * adInfoBean field when ARouter injection is run on that activity.
 */
package com.dorrotor.base_lib.advert.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;

public class AdvertActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdvertActivity substitute = (AdvertActivity)target;
    // If the intent has no such extra, the field becomes null, which AdvertActivity.onCreate
    // treats as "nothing to show" and closes at once.
    substitute.adInfoBean = (AdInfoBean) substitute.getIntent().getSerializableExtra("adInfoBean");
  }
}
