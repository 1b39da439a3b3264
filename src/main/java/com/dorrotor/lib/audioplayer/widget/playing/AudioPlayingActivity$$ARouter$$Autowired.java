/*
 * Fills the globalService field of an AudioPlayingActivity by asking the ARouter singleton for an
 * IGlobalService implementation; inject casts its argument, so it must only be given an
 * AudioPlayingActivity.
 */
package com.dorrotor.lib.audioplayer.widget.playing;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.IGlobalService;

public class AudioPlayingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioPlayingActivity substitute = (AudioPlayingActivity)target;
    substitute.globalService = ARouter.getInstance().navigation(IGlobalService.class);
  }
}
