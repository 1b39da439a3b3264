/*
 * Opens a mini program by looking up the IWXService implementation through ARouter and passing it
 * the path and type; skip returns false when no implementation is found.
 */
package com.dorrotor.base_lib.link;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.wx.IWXService;

public class WxAppSkipper {
    private static final WxAppSkipper ourInstance = new WxAppSkipper();

    public static WxAppSkipper getInstance() {
        return ourInstance;
    }

    private WxAppSkipper() {
    }

    public boolean skip(String path, String type){
        IWXService iwxService = ARouter.getInstance().navigation(IWXService.class);
        if(iwxService!=null){
            iwxService.openMiniProgram(path,type);
            return true;
        }
        return false;
    }

}
