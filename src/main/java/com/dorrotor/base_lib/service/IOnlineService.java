/*
 * Declares an online service page contract: initialise with the Application, open the page
 * generally or for one shop, read the last message, and log out.
 */
package com.dorrotor.base_lib.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IOnlineService extends IProvider {
    void initData(Application mApplication);

    void openOnlineServicePage();

    void openOnlineServicePage(long shopId, String shopTitle);
    LastMessageBean obtainLastMessage();

    void logout();
}
