/*
 * Fills the injected fields of AssistedFissionSharePosterActivity when ARouter.inject is called on
 * it. The IWXService is looked up by the route path /library/wx, and the poster parameters are
 * read as a Serializable extra from the launching intent.
 */
package com.dorrotor.base_lib.widget.fissionshare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.service.wx.IWXService;

public class AssistedFissionSharePosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AssistedFissionSharePosterActivity substitute = (AssistedFissionSharePosterActivity)target;
    substitute.wxService = (IWXService) ARouter.getInstance().build("/library/wx").navigation();
    // This is null when the intent carries no extra under this key.
    substitute.sharePosterParams = (SharePosterParams) substitute.getIntent().getSerializableExtra("sharePosterParams");
  }
}
