/*
 * Handles a push notification opened through the push SDK's pop-up activity route. It reads the
 * target page from the extras, opens the home screen of whichever app build is running with that
 * page and the title, records tracking events, then closes itself.
 */
package com.ralvavan.niangaomama.push;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonPushBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NgmmAndroidPopupActivity extends AndroidPopupActivity {

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {

        StringBuffer map = new StringBuffer();
        String page = "";
        try {
            // If reading the page fails, the exception is printed and page stays empty. Navigation
            // still goes ahead.
            JSONObject jsonObject = new JSONObject(extraMap);

            if (jsonObject.has("page")) {
                page = jsonObject.getString("page");

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both branches pass the same extras under the same keys. Only the home route differs for
        // the Nicobox build.
        if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
            ARouterEx.Nicobox.skipMainHome()
                    .withString("extra_notification_extra_map", page)
                    .withString("extra_notification_extra_title", StringUtils.notNullToString(title))
                    .navigation();
        } else {
            ARouterEx.App.skipToMainHomeActivity()
                    .withString("extra_notification_extra_map", page)
                    .withString("extra_notification_extra_title", StringUtils.notNullToString(title))
                    .navigation();
        }
        Tracker.App.pushResume(summary);
        Tracker.App.pushTracker(new CommonPushBean.Builder()
                .action("辅助弹窗")
                .title(title)
                .content(summary)
                .build());

        // Uses the Map overload, so push_id, push_label and GroupIds are read straight from the
        // extras map.
        NgmmMessageReceiver.appPushTracker("打开", title, summary, extraMap);

        // Finishes right away so this pass-through activity does not stay on the back stack.
        finish();
    }
}
