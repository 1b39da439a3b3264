package com.dorrotor.base_lib.link;

import android.net.Uri;
import android.text.TextUtils;

import com.dorrotor.base_lib.utils.ARouterEx;

public class RalvavanLinkSkipper implements ILinkSkipper {
    private static final RalvavanLinkSkipper ourInstance = new RalvavanLinkSkipper();

    public static RalvavanLinkSkipper getInstance() {
        return ourInstance;
    }

    private RalvavanLinkSkipper() {
    }

    @Override
    public boolean skip(String url) {
        Uri encodeUrl = null;
        //url会包含无法解析的字符
        try {
            encodeUrl = Uri.parse(url);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(encodeUrl == null){
            return false;
        }

        if(!"ralvavan".equals(encodeUrl.getScheme())|| !"www.main-app.example".equals(encodeUrl.getHost())){
            return false;
        }
        // Order matters: a link carrying both postid with posttype and encodeUrl opens the article
        // page.
        if(skipPost(url)){

            return true;
        }

        if(skipEncodeUrl(url)){

            return true;
        }

        return false;
    }


    private boolean skipEncodeUrl(String url){
        try {
            Uri uri = Uri.parse(url);
            String realLink = uri.getQueryParameter("encodeUrl");
            String decodeUrl = realLink;
            if(!TextUtils.isEmpty(decodeUrl)){
                // Returns true once the URL is handed to H5LinkSkipper, whatever that call
                // returns.
                H5LinkSkipper.newInstance().skip(decodeUrl);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }



    private boolean skipPost(String url){
        try {
            Uri uri = Uri.parse(url);
            String postid = uri.getQueryParameter("postid");
            String posttype = uri.getQueryParameter("posttype");
            // posttype must be present but is not used. A non-numeric postid makes Long.valueOf
            // throw, which is caught and returns false, so skipEncodeUrl still gets its turn.
            if(!TextUtils.isEmpty(postid) && !TextUtils.isEmpty(posttype)){

                ARouterEx.Home.skipToArticlePage(Long.valueOf(postid))
                        .navigation();
                return true;
            }

            return false;
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
