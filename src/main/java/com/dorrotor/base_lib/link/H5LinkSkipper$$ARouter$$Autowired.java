/*
 * Performs the injection that ARouter.inject triggers for an H5LinkSkipper. It resolves the
 * "/ngmmplayer/lore/launcher" route, casts the result to ILoreLauncher and stores it in the
 * target's loreLauncher field, so the target must be an H5LinkSkipper.
 */
package com.dorrotor.base_lib.link;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.ILoreLauncher;

public class H5LinkSkipper$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    H5LinkSkipper substitute = (H5LinkSkipper)target;
      substitute.loreLauncher = (ILoreLauncher) ARouter.getInstance().build("/ngmmplayer/lore/launcher").navigation();

  }
}
