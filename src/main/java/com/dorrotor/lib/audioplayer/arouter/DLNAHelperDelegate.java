/*
 * Wraps a DLNAHelper for one Activity, so a caller can cast a list of video URLs and have the next
 * URL pushed when one finishes. initDLNA must run before startDLNAPlay, because startDLNAPlay does
 * nothing while the helper is null. The business attribute is cached, so it can be set before or
 * after initDLNA. releaseDLNA drops the helper, and a later initDLNA builds a new one.
 */
package com.dorrotor.lib.audioplayer.arouter;

import android.app.Activity;
import android.text.TextUtils;

import com.dorrotor.base_lib.service.INgmmPlayerService;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.lib.dlna.DLNAHelper;
import com.dorrotor.lib.upnp.facade.DLNAListenerAdapter;

import java.util.List;

public class DLNAHelperDelegate implements INgmmPlayerService.IDLNAHelperDelegate {
    List<String> videoPlayUrls;
    Activity activity;

    DLNAListenerAdapter dlnaListenerAdapter;
    String bussinessAttribute;
    DLNAHelper dlnaHelper;


    public DLNAHelperDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initDLNA() {
        // Repeat calls do nothing while a helper exists. The listener adapter is kept across
        // releaseDLNA and is reused on the next init.
        if (dlnaHelper == null) {
            dlnaHelper = DLNAHelper.create(activity);

            if(dlnaListenerAdapter == null){
                dlnaListenerAdapter = new DLNAListenerAdapter() {
                    @Override
                    public void onPlayCompleted(String url) {
                        super.onPlayCompleted(url);
                        //播放下一首
                        String nextVideo = findNexVideo(url);
                        if (!TextUtils.isEmpty(nextVideo)) { //nextVideo 就是下一首的 url
                            dlnaHelper.updateVideoPlayUrl(nextVideo, true);
                        }
                    }
                };
            }
            dlnaHelper.addDLNAListener(dlnaListenerAdapter);

            if (!TextUtils.isEmpty(bussinessAttribute)) {
                dlnaHelper.setBussinessAttribute(bussinessAttribute);
            }
        }
    }

    /**
     * Returns the entry after the last occurrence of url, or "" when url is the final entry. An
     * absent url gives lastIndexOf -1, so index 0 and the first URL plays again: with list [a,b],
     * a finished c returns a. A null list throws inside the try and also yields "".
     */
    private String findNexVideo(String url) {
        String nextVideo = "";
        try {
            int index = videoPlayUrls.lastIndexOf(url);
            index += 1;
            if (index < videoPlayUrls.size()) {
                nextVideo = videoPlayUrls.get(index);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return nextVideo;
    }

    @Override
    public void setBussinessAttribute(String bussinessAttribute) {
        this.bussinessAttribute = bussinessAttribute;
        if (dlnaHelper != null) {
            dlnaHelper.setBussinessAttribute(bussinessAttribute);
        }
    }

    @Override
    public void startDLNAPlay(List<String> videoPlayUrls) {
        // The list is stored even when no helper exists yet, so later completion callbacks walk
        // it.
        this.videoPlayUrls = videoPlayUrls;
        if (dlnaHelper != null && !CollectionUtils.isEmpty(videoPlayUrls)) {
            dlnaHelper.startPlayVideoUrl(videoPlayUrls.get(0));
        }
    }

    @Override
    public void releaseDLNA() {
        if (dlnaHelper != null) {
            dlnaHelper.onActivityDestroy();
            dlnaHelper = null;
        }
    }


}
