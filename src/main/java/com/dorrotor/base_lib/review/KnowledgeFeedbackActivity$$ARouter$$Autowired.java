/*
 * Copies the launch intent's extras into the fields of a KnowledgeFeedbackActivity, matched by key
 * name. Those fields are written directly, so they cannot be private.
 */
package com.dorrotor.base_lib.review;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KnowledgeFeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is any other kind of object.
    KnowledgeFeedbackActivity substitute = (KnowledgeFeedbackActivity)target;
    // Each field's current value is the default, so a missing extra leaves the field unchanged.
    substitute.serverId = substitute.getIntent().getLongExtra("serverId", substitute.serverId);
    substitute.serverType = substitute.getIntent().getIntExtra("serverType", substitute.serverType);
    substitute.bizType = substitute.getIntent().getIntExtra("bizType", substitute.bizType);
    // This has no default, so a missing "title" extra sets title to null.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
