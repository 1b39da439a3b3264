package com.dorrotor.base_lib.widget.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector run by ARouter.inject for ReportPostDialog.
 */
public class ReportPostDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportPostDialog substitute = (ReportPostDialog)target;
    // The post to report comes in the fragment arguments; absent values keep the fields.
    substitute.postId = substitute.getArguments().getLong("postId", substitute.postId);
    substitute.postType = substitute.getArguments().getInt("postType", substitute.postType);
  }
}
