/*
 * Fills a NormalMicroPageActivity's routed parameters by reading the string extras pageId, title,
 * linkDesc, channelCodeMall and wholeUrl from its intent into the same-named fields. An absent
 * extra leaves its field null.
 */
package com.ralvavan.niangaomama.micropage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NormalMicroPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a NormalMicroPageActivity, or this cast throws ClassCastException.
    NormalMicroPageActivity substitute = (NormalMicroPageActivity)target;
    substitute.pageId = substitute.getIntent().getStringExtra("pageId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.linkDesc = substitute.getIntent().getStringExtra("linkDesc");
    substitute.channelCodeMall = substitute.getIntent().getStringExtra("channelCodeMall");
    substitute.wholeUrl = substitute.getIntent().getStringExtra("wholeUrl");
  }
}
