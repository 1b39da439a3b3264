/*
 * Static entry points for account binding calls: each builds a request object from its arguments,
 * sends it through a service obtained from ServiceFactory, and returns the resulting Observable
 * after RxHelper.handleResult unwraps the response. Nothing is sent until the caller subscribes.
 * Most calls use the account-bind service or the account service built with the application
 * context; matchOperation alone uses the no-argument account service and sets its own threads.
 */
package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.AccountVo;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.BindPhoneReq;
import com.dorrotor.base_lib.net.req.BindWxReq;
import com.dorrotor.base_lib.net.req.ChangePhoneNumberReq;
import com.dorrotor.base_lib.net.req.DeleteBindRelateReq;
import com.dorrotor.base_lib.net.req.MatchOperationReq;
import com.dorrotor.base_lib.net.req.QueryBindReq;
import com.dorrotor.base_lib.net.req.QueryUserInfoReq;
import com.dorrotor.base_lib.net.req.SaveOrUpdateConfigReq;
import com.dorrotor.base_lib.net.req.SwitchAccountReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;
import com.dorrotor.base_lib.net.res.BindResultRes;
import com.dorrotor.base_lib.net.res.QueryBindRes;
import com.dorrotor.base_lib.net.res.QueryConfigRes;
import com.dorrotor.base_lib.net.res.QueryUserInfoRes;
import com.dorrotor.base_lib.net.res.SaveOrUpdateConfigRes;
import com.dorrotor.base_lib.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountBindModel {

  /**
   * Registers the device token for the given user through the account-bind service's
   * saveOrUpdateConfig endpoint.
   */
  public static Observable<SaveOrUpdateConfigRes> saveOrUpdateConfig(long userId, String deviceToken) {
    SaveOrUpdateConfigReq req = new SaveOrUpdateConfigReq(userId, deviceToken);
    return ServiceFactory.getServiceFactory().getAccountBindService()
        .saveOrUpdateConfig(req).compose(RxHelper.handleResult());
  }

  /**
   * Takes no arguments; the request body is an empty VoidReq.
   */
  public static Observable<QueryConfigRes> queryConfig() {
    return ServiceFactory.getServiceFactory().getAccountService(BaseApplication.appContext)
        .queryConfig(new VoidReq()).compose(RxHelper.handleResult());
  }

  /**
   * This overload sends a QueryBindReq to queryBind and returns a QueryBindRes for the user,
   * openId and type, not a config save result.
   */
  public static Observable<QueryBindRes> saveOrUpdateConfig(long userId, String openId, String type) {
    QueryBindReq req = new QueryBindReq(userId, openId, type);
    return ServiceFactory.getServiceFactory().getAccountBindService()
        .queryBind(req).compose(RxHelper.handleResult());
  }

  /**
   * Passes the logged-in user plus both source and destination user ids and phone numbers in one
   * ChangePhoneNumberReq; the Boolean is the unwrapped server result.
   */
  public static Observable<Boolean> changePhoneNumber(long loginUserId, long srcUserId, long destUserId, String srcPhoneNumber, String destPhoneNumber) {
    ChangePhoneNumberReq req = new ChangePhoneNumberReq(loginUserId, srcUserId, destUserId, srcPhoneNumber, destPhoneNumber);
    return ServiceFactory.getServiceFactory().getAccountBindService()
        .changePhoneNumber(req).compose(RxHelper.handleResult());

  }

  /**
   * This three-id overload sends a DeleteBindRelateReq to deleteBindRelate rather than a
   * phone-number change request.
   */
  public static Observable<Boolean> changePhoneNumber(long userId, long srcUserId, long destUserId) {
    DeleteBindRelateReq req = new DeleteBindRelateReq(userId, srcUserId, destUserId);
    return ServiceFactory.getServiceFactory().getAccountBindService()
        .deleteBindRelate(req).compose(RxHelper.handleResult());

  }

  /**
   * Same bindPhone endpoint as bindPhoneByToken, but also passes the openId into the request.
   */
  public static Observable<BindResultRes> bindPhone(String phone, String code, String token, String openId) {
    BindPhoneReq req = new BindPhoneReq(phone, code, token, openId);
    return ServiceFactory.getServiceFactory().getAccountService(BaseApplication.appContext)
        .bindPhone(req).compose(RxHelper.handleResult());
  }

  /**
   * Uses the three-argument BindPhoneReq constructor, with no openId argument.
   */
  public static Observable<BindResultRes> bindPhoneByToken(String phone, String code, String token) {
    BindPhoneReq req = new BindPhoneReq(phone, code, token);
    return ServiceFactory.getServiceFactory().getAccountService(BaseApplication.appContext)
        .bindPhone(req).compose(RxHelper.handleResult());
  }

  public static Observable<BindResultRes> bindWx(String code, String state, String token, String openId) {
    BindWxReq req = new BindWxReq(code, state, token, openId);
    return ServiceFactory.getServiceFactory().getAccountService(BaseApplication.appContext)
        .bindWx(req).compose(RxHelper.handleResult());
  }

  public static Observable<QueryUserInfoRes> queryUserInfo(long userId, String bindPhone) {
    QueryUserInfoReq req = new QueryUserInfoReq(userId, bindPhone);
    return ServiceFactory.getServiceFactory().getAccountService(BaseApplication.appContext)
        .queryUserInfo(req).compose(RxHelper.handleResult());
  }

  /**
   * Ids of zero or less are left unset, so a caller can switch by either id alone; for example
   * userId 0 and relateUserId 42 sets only the auth-login user id. The terminal is always set,
   * even when deviceToken is null.
   */
  public static Observable<AccountVo> switchAccount(long userId, long relateUserId, String deviceToken) {
    SwitchAccountReq switchAccountReq = new SwitchAccountReq();
    if (userId > 0) {
      switchAccountReq.setPhoneUserId(userId);
    }
    if (relateUserId > 0) {
      switchAccountReq.setAuthLoginUserId(relateUserId);
    }
    // The from field is set to nicobox only inside that app; otherwise it keeps whatever default
    // SwitchAccountReq has.
    if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
      switchAccountReq.setFrom("nicobox");
    }
    switchAccountReq.setTerminal(deviceToken);
    return ServiceFactory.getServiceFactory().getAccountService(BaseApplication.appContext)
        .switchAccount(switchAccountReq).compose(RxHelper.handleResult());
  }


  /**
   * Unlike the other calls here, it moves the request onto a new thread and delivery onto the
   * Android main thread before handleResult is applied.
   */
  public static Observable<Boolean> matchOperation(long srcUserId, String deviceToken) {
    MatchOperationReq req = new MatchOperationReq(srcUserId, deviceToken);
    return ServiceFactory.getServiceFactory().getAccountService()
        .matchOperation(req)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxHelper.handleResult());
  }

}
