package com.dorrotor.base_lib.widget.bind;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.model.AccountBindModel;
import com.dorrotor.base_lib.net.res.BindResultRes;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Binds WeChat to the logged-in account: WeChat login gives a code, account/accountBind/bindWx
 * binds it. A merged account goes to onMergeSuccess, a plain relation to onAccountNotChange.
 */
public class BindPhoneOrWxHelper {

    private static final String TAG = "BindPhoneOrWxHelper";

    private static volatile BindPhoneOrWxHelper instance;

    private BindPhoneOrWxHelper() {
    }

    public static BindPhoneOrWxHelper getInstance() {
        if (instance == null) {
            synchronized (BindPhoneOrWxHelper.class) {
                if (instance == null) {
                    instance = new BindPhoneOrWxHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @param wxAppId      the app's WeChat app id
     * @param bindTerminal which app binds ("APP" or "nicobox"), sent as the bind state
     * @param pageName     page the bind starts from
     */
    public void bindWx(String wxAppId, String bindTerminal, final OnBindWxListener listener, String pageName) {
        IWXService wxService = ARouter.getInstance().navigation(IWXService.class);
        if (wxService == null) {
            ToastUtils.toast("您还没有安装微信");
            return;
        }
        final String token = LoginUtils.getAccessToken(BaseApplication.appContext, "");
        wxService.wxLoginObservable()
                .flatMap(code -> AccountBindModel.bindWx(code, bindTerminal, token, null))
                .subscribe(new RxObserver<BindResultRes>(TAG) {
                    @Override
                    public void start(Disposable d) {
                    }

                    @Override
                    public void success(BindResultRes bindResultRes) {
                        listener.dialogDismiss();
                        if (bindResultRes.isMerge()) {
                            listener.onMergeSuccess(bindResultRes);
                        } else {
                            listener.onAccountNotChange(true);
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        ToastUtils.toast(e.getMessage());
                    }
                });
    }

    /**
     * What a page does along the WeChat bind.
     */
    public interface OnBindWxListener {
        void showBindWxDialog();

        void updataDialogUI(BindResultRes bindRes);

        void dialogDismiss();

        void onMergeSuccess(BindResultRes bindRes);

        void openAddBabyInfoPage();

        void openHomeMainPage();

        void openAddBabyInfoPageAndSkipChangeAccount();

        void onAccountNotChange(boolean whetherNotChange);
    }
}
