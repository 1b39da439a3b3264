/*
 * Sets up a NormalMicroPageFragment after ARouter routes to it. It looks up the
 * SerializationService and fills the fragment's globalService field with the IGlobalService that
 * ARouter provides.
 */
package com.ralvavan.niangaomama.micropage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.IGlobalService;

public class NormalMicroPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NormalMicroPageFragment substitute = (NormalMicroPageFragment)target;
    // The fragment reads globalService in initData and share, so this must run before either.
    substitute.globalService = ARouter.getInstance().navigation(IGlobalService.class);
  }
}
