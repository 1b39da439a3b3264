package com.dorrotor.base_lib.utils;

import android.content.Context;

import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.status.LoginStatusEvent;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.req.LogoutReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs the user out: tells the server, clears the stored login and announces the change. The
 * local logout happens whether or not the server answers.
 */
public class LogoutUtils {

    public interface ILogoutListener {
        void onLogout();
    }

    public static void logout(final Context context, final ILogoutListener listener) {
        ServiceFactory.getServiceFactory().getAccountService()
                .logout_Ob(new LogoutReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements()
                .onErrorComplete()
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        LoginUtils.logoutClear(context);
                        EventBusX.post(new LoginStatusEvent(false));
                        if (listener != null) {
                            listener.onLogout();
                        }
                    }
                });
    }
}
