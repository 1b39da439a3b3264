/*
 * Implements an ARouter interceptor that checks each navigation against guest mode. When
 * GuestEngine reports guest mode off, the route continues at once. Otherwise
 * GuestEngine.pretreatmentRoutePath decides, and it is given one task that continues the route and
 * one that interrupts it with an exception.
 */
package com.dorrotor.base_lib.base.tourist;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class GuestInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The early return makes sure the route is continued only once when guest mode is off.
        if(!GuestEngine.INSTANCE.isOpenGuest()){
            callback.onContinue(postcard);
            return;
        }
        //游客模式下预处理路由
        GuestEngine.INSTANCE.pretreatmentRoutePath(postcard, new Runnable() {
            @Override
            public void run() {
                //通过
                callback.onContinue(postcard);
            }
        }, true, new Runnable() {
            @Override
            public void run() {
                //拦截
                callback.onInterrupt(new Exception("终端路由"));
            }
        });
    }

    @Override
    public void init(Context context) {

    }
}
