/*
 * Fills the share screen's injected fields when inject is called with that activity. itemId and
 * shareParams come from its launching Intent, and the two service fields are looked up from the
 * router by interface type.
 */
package com.dorrotor.base_lib.dist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.service.IGlobalService;
import com.dorrotor.base_lib.service.wx.IWXService;

public class OneStepShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OneStepShareActivity substitute = (OneStepShareActivity)target;
    // Passing the field's own value as the default leaves itemId unchanged when the Intent has no
    // such extra.
    substitute.itemId = substitute.getIntent().getLongExtra("itemId", substitute.itemId);
    substitute.shareParams = (OneStepShareParams) substitute.getIntent().getSerializableExtra("shareParams");
    substitute.globalService = ARouter.getInstance().navigation(IGlobalService.class);
    substitute.wxService = ARouter.getInstance().navigation(IWXService.class);
  }
}
