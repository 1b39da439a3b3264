/*
 * ARouter injector for ShareDistTaskPosterActivity: when the activity calls ARouter.inject(this),
 * inject looks up the IWXService registered at /library/wx and copies the serializable
 * distTaskParams extra from the launching intent into the activity's package-private fields. If
 * the extra is absent, distTaskParams is null.
 */
package com.dorrotor.base_lib.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.bean.ShareDistTaskParams;
import com.dorrotor.base_lib.service.wx.IWXService;

public class ShareDistTaskPosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareDistTaskPosterActivity substitute = (ShareDistTaskPosterActivity)target;
    substitute.wxService = (IWXService) ARouter.getInstance().build("/library/wx").navigation();
    substitute.distTaskParams = (ShareDistTaskParams) substitute.getIntent().getSerializableExtra("distTaskParams");
  }
}
