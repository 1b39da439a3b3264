/*
 * Exposes the casting features through the ILeBoService interface, registered with ARouter at the
 * given path, by forwarding each call to the LeBoManager singleton. init must run first so that
 * mContext is set. Every later call passes mContext to getInstance, which uses it only when the
 * singleton is first created. initService binds the SDK and installs its listeners.
 */
package com.dorrotor.base_lib.lebo;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.dorrotor.base_lib.service.ILeBoService;

import java.util.List;

@Route(path = "/base/leboservice")
public class LeBoServiceImpl implements ILeBoService {

    private static final String LOG_TAG = "LEBO_LeBoServiceImpl";

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context.getApplicationContext();

        Log.d(LOG_TAG, "init()");
    }

    @Override
    public void initService(boolean isDebug) {
        LeBoManager.getInstance(mContext).initLeBo(isDebug);
    }

    @Override
    public void browse() {
        LeBoManager.getInstance(mContext).browse();
    }

    @Override
    public void stopBrowse() {
        LeBoManager.getInstance(mContext).stopBrowse();
    }

    /**
     * Disconnects each device the SDK reports as connected. A null or empty list does nothing.
     */
    @Override
    public void disConnect() {
        List<LelinkServiceInfo> list = LeBoManager.getInstance(mContext).getConnectInfoList();
        if (list != null && list.size() > 0) {
            for (LelinkServiceInfo info : list) {
                LeBoManager.getInstance(mContext).disConnect(info);
            }
        }
    }

    @Override
    public void playVideo(LelinkServiceInfo info, String videoUrl) {
        LeBoManager.getInstance(mContext).playVideo(info, videoUrl);
    }

    @Override
    public void stop() {
        LeBoManager.getInstance(mContext).stop();
    }

    @Override
    public List<LelinkServiceInfo> getConnectLeLinkServiceInfoList() {
        return LeBoManager.getInstance(mContext).getConnectInfoList();
    }

    @Override
    public List<LelinkServiceInfo> getLeLinkServiceInfoList() {
        return LeBoManager.getInstance(mContext).getLeLinkServiceInfoList();
    }

    @Override
    public void setLeBoAdapterListener(LeBoAdapterListener leBoAdapterListener) {
        LeBoManager.getInstance(mContext).setLeBoAdapterListener(leBoAdapterListener);
    }

    /**
     * Clears only the stored URL, so getPlayVideoUrl returns an empty string until the next
     * playVideo.
     */
    @Override
    public void clearVideoUrl() {
        LeBoManager.getInstance(mContext).clearInfo("外部调用");
    }

    @Override
    public String getPlayVideoUrl() {
        return LeBoManager.getInstance(mContext).getLeBoVideoUrl();
    }
}
