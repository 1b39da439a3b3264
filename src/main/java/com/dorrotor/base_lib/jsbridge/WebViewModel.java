/*
 * Holds a fission id and name, and builds the request that fetches the user's fission data.
 */
package com.dorrotor.base_lib.jsbridge;

import android.content.Context;

import com.dorrotor.base_lib.bean.UserFissionBean;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.GetUserFissionReq;
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observable;

public class WebViewModel {
    /**
     * Plain holders set and read by callers. getUserFission does not use them.
     */
    private Long fissionId;
    private String fissionName;


    public WebViewModel() {
    }

    /**
     * The request combines the given id with the logged-in user id read from the context. The call
     * is composed with RxHelper.handleResult, and the caller must subscribe to it.
     */
    public Observable<UserFissionBean> getUserFission(Context context,long id) {
        GetUserFissionReq req = new GetUserFissionReq();
        req.setId(id);
        req.setUserId(LoginUtils.getUserId(context));
        return ServiceFactory.getServiceFactory().getCardService().getUserFission(req)
                .compose(RxHelper.handleResult());
    }


    public void setFissionId(Long fissionId) {
        this.fissionId = fissionId;
    }

    public Long getFissionId() {
        return fissionId;
    }

    public void setFissionName(String fissionName) {
        this.fissionName = fissionName;
    }

    public String getFissionName() {
        return fissionName;
    }
}
