/*
 * Resolves an incoming link to a web URL and opens it with H5LinkSkipper. handleDeepLink records
 * tracking for non-empty links, then subscribes to realLinkObservable. That method tries two local
 * rewrites in order: a post share page built from postid, then an encodeUrl query parameter that
 * matches the running app's scheme and host. Only when both give an empty string does it ask the
 * short-link service to expand the "c" parameter. The single shared instance also holds a pending
 * link that callers can store and read back; nothing in this class reads it.
 */
package com.dorrotor.base_lib.link;

import android.net.Uri;
import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.shortlink.GetTargetUrlReq;
import com.dorrotor.base_lib.net.req.shortlink.GetTargetUrlResponse;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class DeepLinkManager {
    public static final String TAG = "DeepLinkManager";

    /**
     * Pending link kept only for callers of the getter and setter; this class stores it with no
     * synchronization.
     */
    private String suspendDeepLink;

    private static final DeepLinkManager ourInstance = new DeepLinkManager();

    public static DeepLinkManager getInstance() {
        return ourInstance;
    }

    private DeepLinkManager() {
    }

    public String getSuspendDeepLink() {
        return suspendDeepLink;
    }

    public void setSuspendDeepLink(String suspendDeepLink) {
        this.suspendDeepLink = suspendDeepLink;
    }


    public void handleDeepLink(String url){

        // The empty check skips tracking only; the lookup below still runs for the same value.
        if(!TextUtils.isEmpty(url)){

            // Tracking failures are caught and printed so they cannot stop the navigation that
            // follows.
            try {
                Tracker.Link.trackDeepLinkParams(url);
            } catch (Exception e){
                e.printStackTrace();
            }
        }


        // The network path of realLinkObservable turns its errors into "", so in that case the
        // success consumer receives an empty string and passes it to skip.
        DeepLinkManager.getInstance()
                .realLinkObservable(Uri.parse(url))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String targetUrl) throws Exception {
                        H5LinkSkipper.newInstance().skip(targetUrl);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

    }

    public Observable<String> realLinkObservable(Uri uri){
        String linkFromPost = urlFromPost(uri);
        if(!TextUtils.isEmpty(linkFromPost)){
            return Observable.just(linkFromPost);
        }

        String linkFormEncodeUrl = urlFromEncodeUrl(uri);
        if(!TextUtils.isEmpty(linkFormEncodeUrl)){
            return Observable.just(linkFormEncodeUrl);
        }

        return Observable.just(uri)
                .flatMap(new Function<Uri, Observable<BaseResponse<GetTargetUrlResponse>>>() {
                    @Override
                    public Observable<BaseResponse<GetTargetUrlResponse>> apply(Uri uri) throws Exception {



                        // For any other host the key stays empty, and the request is still sent
                        // with that empty key.
                        String key = "";

                        if("short.link-one.example".equals(uri.getHost()) || "short.link-two.example".equals(uri.getHost())){
                            key = uri.getQueryParameter("c");
                        }
                        GetTargetUrlReq req = new GetTargetUrlReq(key);
                        return ServiceFactory.getServiceFactory().getShortService().getLinkByShortKey(req);
                    }
                })
                .map(new Function<BaseResponse<GetTargetUrlResponse>, String>() {
                    @Override
                    public String apply(BaseResponse<GetTargetUrlResponse> getTargetUrlReqBaseResponse) throws Exception {
                        // A missing response or missing data maps to "" rather than null, because
                        // RxJava 2 does not allow null items from map.
                        if(getTargetUrlReqBaseResponse == null || getTargetUrlReqBaseResponse.getData() ==null){
                            return "";
                        }
                        return getTargetUrlReqBaseResponse.getData().getUrl();
                    }
                }).compose(RxHelper.io2MainThread())
                .onErrorReturnItem("");
    }


    private static String urlFromEncodeUrl(Uri uri){
        try {
            if(!AppUtils.isNicoboxApp(BaseApplication.appContext)
                    &&"ralvavan".equals(uri.getScheme())
                    && "www.main-app.example".equals(uri.getHost())){
                String realLink = uri.getQueryParameter("encodeUrl");
                String decodeUrl = realLink;
                if(!TextUtils.isEmpty(decodeUrl)){
                    return decodeUrl;
                }
            }

            if(AppUtils.isNicoboxApp(BaseApplication.appContext)
                    &&"nicobox".equals(uri.getScheme())
                    && "www.box-app.example".equals(uri.getHost())){
                String realLink = uri.getQueryParameter("encodeUrl");
                String decodeUrl = realLink;
                if(!TextUtils.isEmpty(decodeUrl)){
                    return decodeUrl;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Both postid and posttype must be present, though only postid is used, and this check does
     * not depend on the app flavor. A non-numeric postid makes Long.valueOf throw
     * NumberFormatException, which is caught here and yields "", so resolution falls through to
     * the next step.
     */
    private static String urlFromPost(Uri uri){
        try {
            if("ralvavan".equals(uri.getScheme()) && "www.main-app.example".equals(uri.getHost())){
                String postid = uri.getQueryParameter("postid");
                String posttype = uri.getQueryParameter("posttype");
                if(!TextUtils.isEmpty(postid) && !TextUtils.isEmpty(posttype)){
                    return AppUrlAddress.getSharePostH5Url(Long.valueOf(postid));
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
