/*
 * A screen reached through the "/base/debugTools" route that shows the user ID, lets the user pick
 * a backend environment, and stores a proxy IP typed into a text field. onCreate sets the layout
 * first because every init method looks up its views in it. It then wires the title bar, the user
 * ID row, the environment row and the IP field. Switching environment starts a logout first. Only
 * in the logout callback does it write the new index to LoginUtils and AppUrlAddress, clear the
 * service factory and clear login state. The environment label reads the stored value when the
 * screen is built.
 */
package com.dorrotor.base_lib.base.debug;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.service.IAppService;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.LogoutUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.widget.title.TitleBar;

@Route(path = "/base/debugTools")
public class BaseDebugToolsActivity extends BaseActivity {

    /**
     * Labels indexed by the stored environment value, where 0, 1 and 2 map to the three entries in
     * the same order as the dialog items.
     */
    static String[] switchEnvTexts = {"当前环境DEV-点击切换", "当前环境测试-点击切换", "当前环境线上-点击切换"};


    /**
     * Set in initDebugSwitchEnv. tvEnv is written by updateSwitchEnvButton, so that method must
     * run after the lookup.
     */
    private View rlEnv;
    private TextView tvEnv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_debug_tools);
        intTitle();

        initDebugUserId();

        initDebugSwitchEnv();

        initFetchIP();

    }

    private void intTitle() {
        TitleBar titleBar = findViewById(R.id.tb_person_setting_title);

        titleBar.setCenterStr("调试工具");
        titleBar.setLeftOneImg(R.drawable.base_arrow_l);

        titleBar.setItemClickListener(new TitleBar.SimpleItemClickListener(){
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                onBackPressed();
            }
        });
    }

    /**
     * Prefills the field with the stored proxy IP and saves the trimmed input when confirm is
     * tapped.
     */
    private void initFetchIP() {
        String ip = SharePreferenceUtils.Flutter.getFlutterProxyIp();
        EditText etFetchIp = findViewById(R.id.et_fetch_ip);
        etFetchIp.setText(ip);
        Button btnFetchIpConfirm = findViewById(R.id.btn_fetch_ip_confirm);
        btnFetchIpConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputIp = etFetchIp.getText().toString().trim();
                // Empty or whitespace-only input is ignored, so the stored IP stays as it was and
                // no toast appears.
                if(TextUtils.isEmpty(inputIp)){
                    return;
                }
                SharePreferenceUtils.Flutter.saveFlutterProxyIp(inputIp);
                ToastUtils.toast("配置成功");
            }
        });
    }

    private void initDebugUserId() {
        RelativeLayout rlUserId = findViewById(R.id.rl_user_id);
        TextView tvUserId = findViewById(R.id.tv_user_id);
        // The row is made visible here whatever the layout default is, and the text holds the user
        // ID read once at creation.
        rlUserId.setVisibility(View.VISIBLE);
        tvUserId.setText("用户ID: "+LoginUtils.getUserId());
        tvUserId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a route through ARouterEx with the fixed code "4020" and three empty
                // arguments, and navigation() performs the jump.
                ARouterEx.Base.skipToNormalMicroPage("4020","","","").navigation();
            }
        });
    }

    private void initDebugSwitchEnv() {
        rlEnv = findViewById(R.id.rl_env);
        tvEnv = findViewById(R.id.tv_env);

        rlEnv.setVisibility(View.VISIBLE);

        // Called after both views are looked up because it writes to tvEnv.
        updateSwitchEnvButton();
        rlEnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each click so the dialog shows the current value. The default -1 is
                // passed as the checked item, which leaves no radio button selected when no
                // environment is stored.
                int env = LoginUtils.getEnv(-1);
                final String[] items = {
                        "开发环境","测试环境","线上环境"
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseDebugToolsActivity.this)
                        .setSingleChoiceItems(items, env, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, final int which) {
                                // Picking the already-active environment does nothing. Any other
                                // choice starts a logout.
                                if(which != env){
                                    LogoutUtils.logout(BaseDebugToolsActivity.this, new LogoutUtils.ILogoutListener() {
                                        @Override
                                        public void onLogout() {
                                            // These steps run only once logout reports completion,
                                            // so the new environment is not written while the old
                                            // session is being ended. which is the item index 0 to
                                            // 2 and is stored as-is as the environment value.
                                            LoginUtils.setEnv(which);
                                            AppUrlAddress.setEnv(which);

                                            /*--- 切换地址之后清除服务缓存 ---*/
                                            IAppService appService = ARouter.getInstance().navigation(IAppService.class);
                                            appService.clearServiceFactory();

                                            // Login state is cleared last, after the services have
                                            // been reset for the new address.
                                            LoginUtils.logoutClear(BaseDebugToolsActivity.this);
                                        }
                                    });
                                }

                            }
                        });
                builder.create().show();
            }
        });
    }

    private void updateSwitchEnvButton() {
        int env = LoginUtils.getEnv(-1);
        // Values outside 0..2, including the -1 default when nothing is stored, get the
        // unknown-environment label. For example, env 1 picks switchEnvTexts[1].
        if(env<0 || env>= switchEnvTexts.length){
            tvEnv.setText("当前未知环境-点击切换,接着手动杀进程");
        }else{
            tvEnv.setText(switchEnvTexts[env]+" 接着手动杀进程");
        }
    }

    @Override
    protected boolean useDefaultToolBarStyle() {
        return true;
    }

}
