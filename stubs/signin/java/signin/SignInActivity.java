// Stand-in for the sign-in screens of the login module, which is not part of this app.
package signin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BabyDataManager;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.rx.HttpRxObserver;
import com.dorrotor.base_lib.bean.AccountVo;
import com.dorrotor.base_lib.event.status.LoginStatusEvent;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.LoginReqParams;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

/**
 * One screen for /login/index, /login/guest_add_user, /login/guest_add_baby and
 * /login/guestPhoneLogin: a phone number signs in through the app's account service
 * (account/login), the account and nickname are saved as the app saves them, the user's current
 * baby (BabyDataManager, education/common/baby/getUserBabyInfo) becomes the app's baby when there is one,
 * LoginStatusEvent(true) is posted and the screen closes.
 */
@Route(path = "/login/index")
public class SignInActivity extends Activity {

    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin_activity);
        phone = findViewById(R.id.signin_phone);
        findViewById(R.id.signin_login).setOnClickListener(v -> login());
    }

    private void login() {
        String number = phone.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.toast(getString(R.string.signin_phone_empty));
            return;
        }
        ServiceFactory.getServiceFactory().getAccountService()
                .login_Ob(new LoginReqParams(number, null, AppUtils.getTerminal(this)))
                .compose(RxHelper.handleResult())
                .subscribe(new HttpRxObserver<AccountVo>("signin") {
                    @Override
                    public void start(Disposable d) {
                    }

                    @Override
                    public void success(AccountVo account) {
                        LoginUtils.saveUserId(SignInActivity.this, account.getUserId());
                        LoginUtils.saveAccessToken(SignInActivity.this, account.getAccessToken());
                        LoginUtils.saveBindSatus(SignInActivity.this, account.isBindWx(), account.isBindPhone());
                        LoginUtils.saveUserNickname(SignInActivity.this, account.getNickname());
                        loadBaby();
                    }

                    @Override
                    public void fail(Throwable e) {
                        ToastUtils.toast(e.getMessage());
                    }
                });
    }

    /** The user's current baby, fetched as the app fetches it, becomes the app's baby when there is one. */
    private void loadBaby() {
        BabyDataManager.INSTANCE.getCurrentBabyInfoFromServer()
                .subscribe(baby -> BaseApplication.getShareInfo().setBabyInfo(baby), e -> signedIn(), this::signedIn);
    }

    private void signedIn() {
        EventBus.getDefault().post(new LoginStatusEvent(true));
        finish();
    }
}
