/*
 * Fills the routed fields of SharePosterActivity when ARouter injects it. The WX service is looked
 * up by its route path, the poster params are read as a Serializable intent extra, and the two
 * flags are read as boolean extras.
 */
package com.dorrotor.base_lib.widget.shareposter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.service.wx.IWXService;

public class SharePosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SharePosterActivity substitute = (SharePosterActivity)target;
    substitute.wxService = (IWXService) ARouter.getInstance().build("/library/wx").navigation();
    // An absent extra leaves sharePosterParams null, which initView checks before building
    // anything.
    substitute.sharePosterParams = (com.dorrotor.base_lib.constant.SharePosterParams) substitute.getIntent().getSerializableExtra("sharePosterParams");
    // The field's current value is passed as the default, so a missing extra keeps the
    // initializer; compactIsNewStyle therefore stays true unless the caller sends false.
    substitute.isAssistedFission = substitute.getIntent().getBooleanExtra("isAssistedFission", substitute.isAssistedFission);
    substitute.compactIsNewStyle = substitute.getIntent().getBooleanExtra("compactIsNewStyle", substitute.compactIsNewStyle);
  }
}
