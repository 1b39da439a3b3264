/*
 * Connects the app to the customer-service SDK and is exposed through an ARouter route as the
 * app's IOnlineService. init stores the context that the no-argument open uses for login lookups,
 * and initData must run before any page opens because it initializes the SDK with the options
 * built here and OnlineImageLoader. Opening a page first pushes the user's id and optional name to
 * the SDK as JSON extra data, then launches the chat with one quick entry whose id 0 is matched by
 * the quick-entry listener. Bot URL clicks carrying a targetUrl query parameter are diverted to
 * the app's H5 link handler.
 */
package com.ralvavan.niangaomama.online;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.service.IOnlineService;
import com.dorrotor.base_lib.service.LastMessageBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.QuickEntry;
import com.qiyukf.unicorn.api.QuickEntryListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/library/online")
public class OnlineServiceImpl implements IOnlineService {
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_KEY_DEBUG = "YOUR_DEBUG_APP_KEY";

    /**
     * Set only by init; it stays null until then, and the no-argument open reads login data from
     * it.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void initData(Application application) {
        Unicorn.init(application, APP_KEY, getOptions(), new OnlineImageLoader());
    }

    @Override
    public void openOnlineServicePage() {
        // The current user's id and nickname come from login storage through the context that init
        // stored.
        String userNickName = LoginUtils.getUserNickname(context);
        openOnlineServicePage(LoginUtils.getUserId(context), userNickName);
    }

    /**
     * 用户id 不能为空，昵称可为空
     */
    @Override
    public void openOnlineServicePage(long userId, String realName) {
        OnlineUserVO onlineUserVO = new OnlineUserVO();
        onlineUserVO.setUserId(userId);
        List<OnlineUserVO.OnlineOfficialUserVO> officialUserVOList = onlineUserVO.getUserList();
        // Extra data is attached only when a name is given. With an empty name, no list is built
        // and only the user id reaches the SDK.
        if (!TextUtils.isEmpty(realName)) {
            // A freshly created VO has no list, so this branch always runs here.
            if (officialUserVOList == null) {
                officialUserVOList = new ArrayList<>();
            }
            officialUserVOList.add(new OnlineUserVO.OnlineOfficialUserVO("real_name", realName));
            // The id is repeated as a string entry, so realName "N" with userId 42 yields the
            // entries real_name=N and ng_userId=42.
            officialUserVOList.add(new OnlineUserVO.OnlineOfficialUserVO("ng_userId", String.valueOf(userId)));
            onlineUserVO.setUserList(officialUserVOList);
        }
        initUserInfo(onlineUserVO);

        //入口扩展参数
        ConsultSource consultSource = new ConsultSource("", "", "");
        // The single quick entry uses id 0, which is the id the listener in getOptions checks
        // before routing to the order page.
        consultSource.quickEntryList = new ArrayList<>();
        consultSource.quickEntryList.add(new QuickEntry(0, "发送订单", ""));

        //设置用户等级
        consultSource.vipLevel = LoginUtils.geteUserVipLevel();

        Unicorn.openServiceActivity(BaseApplication.appContext, "客服", consultSource);
    }

    @Override
    public void logout() {
        Unicorn.logout();
    }

    private void initUserInfo(OnlineUserVO onlineUserVO) {
        if (onlineUserVO == null) {
            return;
        }

        long userId = onlineUserVO.getUserId();
        List<OnlineUserVO.OnlineOfficialUserVO> officialUserVOList = onlineUserVO.getUserList();

        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        // A userId of 0 is treated as absent and leaves the SDK user id unset.
        if (userId != 0) {
            ysfUserInfo.userId = String.valueOf(userId);
        }
        if (!CollectionUtils.isEmpty(officialUserVOList)) {
            // Gson skips null fields by default, so entries built with the key/value constructor
            // serialize without a hidden field.
            ysfUserInfo.data = new Gson().toJson(officialUserVOList);
        }

        Unicorn.setUserInfo(ysfUserInfo);
    }

    private YSFOptions getOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();

        options.quickEntryListener = new QuickEntryListener() {
            @Override
            public void onClick(Context context, String title, QuickEntry quickEntry) {
                // Only id 0 is handled; taps on entries with other ids do nothing.
                if (quickEntry.getId() == 0) {
                    //本我客户自己的路由跳转
                    ARouterEx.App.skipToCustomOrder().navigation();
                }
            }
        };
        options.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                //url 带有 targetUrl 参数时，直接跳转到该地址
                if (!TextUtils.isEmpty(url)) {
                    try {
                        // For a link whose query contains targetUrl=abc, the decoded value abc
                        // goes to H5LinkSkipper and true is returned. Any other link returns
                        // false.
                        if (url.contains("targetUrl")) {
                            Uri uri = Uri.parse(url);
                            String query = uri.getQuery();
                            String targetUrl = "";
                            if (query.contains("targetUrl")) {
                                //获取到targetUrl
                                targetUrl = uri.getQueryParameter("targetUrl");
                            }
                            if (!TextUtils.isEmpty(targetUrl)) {
                                H5LinkSkipper.newInstance().skip(targetUrl);
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return false;
            }
        };
        return options;
    }

    @Override
    public LastMessageBean obtainLastMessage() {
        IMMessage message = Unicorn.queryLastMessage();
        // Returns null when the SDK has no last message, so callers must check for null.
        LastMessageBean lastMessageBean = null;
        if (message != null) {
            lastMessageBean = new LastMessageBean();
            lastMessageBean.setMessageTime(message.getTime());
            lastMessageBean.setMessageContent(message.getContent());
        }

        return lastMessageBean;
    }
}
