/*
 * Fills the @Autowired field of a RxLifecycleAppCompatActivity. inject casts the target, so any
 * other type throws ClassCastException. It then looks up the ISLSDataService implementation
 * through ARouter and writes it into the package-private slsDataService field. It also stores
 * ARouter's SerializationService in its own field.
 */
package com.dorrotor.base_lib.base.lifecycle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.ISLSDataService;

public class RxLifecycleAppCompatActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RxLifecycleAppCompatActivity rxLifecycleAppCompatActivity = (RxLifecycleAppCompatActivity) target;

        rxLifecycleAppCompatActivity.slsDataService = (ISLSDataService) ARouter.getInstance().navigation(ISLSDataService.class);

    }
}
