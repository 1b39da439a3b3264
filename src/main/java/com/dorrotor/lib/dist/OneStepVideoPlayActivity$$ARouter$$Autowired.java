/*
 * Injects routing arguments into an OneStepVideoPlayActivity by copying the launching Intent's
 * videoUrl string extra into the activity's videoUrl field.
 */
package com.dorrotor.lib.dist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OneStepVideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that activity, or the cast throws ClassCastException.
    OneStepVideoPlayActivity substitute = (OneStepVideoPlayActivity)target;
    substitute.videoUrl = substitute.getIntent().getStringExtra("videoUrl");
  }
}
