/*
 * Handles push links in which a "to" query parameter names the destination page. skip accepts a
 * link only when its scheme matches the running app flavor, nicobox or ralvavan according to
 * AppUtils.isNicoboxApp. It then dispatches on "to", reads any ids from further parameters and
 * starts the page. It returns true once a page was started, and false for empty links, other
 * schemes, unknown "to" values or any exception.
 */
package com.dorrotor.base_lib.link;

import android.net.Uri;
import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

public class PushOldLinkSkipper implements ILinkSkipper {
    private static final PushOldLinkSkipper ourInstance = new PushOldLinkSkipper();

    public static PushOldLinkSkipper getInstance() {
        return ourInstance;
    }

    private PushOldLinkSkipper() {
    }

    @Override
    public boolean skip(String linkUrl) {
        NLog.info("PushOldLinkSkipper", "url = " + linkUrl);
        try {
            if(TextUtils.isEmpty(linkUrl)){
                return false;
            }

            Uri uri = Uri.parse(linkUrl);
            String scheme = uri.getScheme();


            if(AppUtils.isNicoboxApp(BaseApplication.appContext)&& !"nicobox".equals(scheme)) {
                return false;
            }else if(!AppUtils.isNicoboxApp(BaseApplication.appContext)&& !"ralvavan".equals(scheme)){
                return false;
            }

            // A missing "to" equals none of the names below, so the link ends in false.
            String to = uri.getQueryParameter("to");

            if("message".equals(to)){

                ARouterEx.Messages.skipToMessagesCenterActivity().navigation();

                return true;

            }else if( "mallHomepage".equals(to)){

                ARouterEx.App.skipToMainHomeActivity("tab_mall").navigation();

                return true;

            }else if( "postdetail".equals(to)){

                String postId = uri.getQueryParameter("postid");
                // Long.parseLong throws on a missing or non-numeric id. The outer catch handles
                // it, so nothing opens and skip returns false; the same holds for every parse in
                // the branches below.
                ARouterEx.Home.skipToArticlePage(Long.parseLong(postId)).navigation();

                return true;

            }else if( "userindex".equals(to)){//个人主页

                String userid = uri.getQueryParameter("userid");
                ARouterEx.Person.skipToPersonPage(Long.parseLong(userid)).navigation();

                return true;

            }else if( "topicdetail".equals(to)){

                String topicId = uri.getQueryParameter("topicid");
                ARouterEx.Topic.skipToTopicPage(Long.parseLong(topicId)).navigation();

                return true;

            }else if( "payContentDetail".equals(to)){

                String type = uri.getQueryParameter("type");
                String goodId = uri.getQueryParameter("goodsId");
                int sourceCode;
                // Only sourceCode has its own fallback: a missing or bad value becomes -1, while
                // type and goodsId must still parse.
                try {
                    sourceCode = Integer.parseInt(uri.getQueryParameter("sourceCode"));
                }catch (Exception e){
                    e.printStackTrace();
                    sourceCode = -1;
                }

                String code = uri.getQueryParameter("channelCode");

                ARouterEx.Content.skipToCoursePage(Integer.parseInt(type),sourceCode,Long.parseLong(goodId),0L,code).navigation();

                return true;

            }else if( "goodsDetail".equals(to)){

                String goodId = uri.getQueryParameter("goodsId");
                ARouterEx.Mall.skipToMallPageById(Long.parseLong(goodId)).navigation();

                return true;

            }else if( "learnHome".equals(to)){

                String courseId = uri.getQueryParameter("subjectId");

                // An empty or missing subjectId picks the learn home transit page instead of the
                // combined course page.
                if(!TextUtils.isEmpty(courseId)){
                    ARouterEx.Learn.skipToLearnCourseCombine(Long.parseLong(courseId)).navigation();
                }else{
                    ARouterEx.Learn.skipToLearnHomeTransit("").navigation();
                }

                return true;

            }else if( "learnTrade".equals(to)){

                ARouterEx.Learn.skipToTradeActivity(0).navigation();

                return true;

            }else if( "assessmentIntro".equals(to)){

                String webUrl = uri.getQueryParameter("url");
                String babyId = uri.getQueryParameter("babyID");

                // babyID must parse as a long; a missing url value is passed on as null.
                ARouterEx.Evaluation.skipToEvaluateIntroduction(webUrl, Long.parseLong(babyId), null).navigation();

                return true;

            }else if( "assessmentProcess".equals(to)){

                String webUrl = uri.getQueryParameter("url");

                ARouterEx.Evaluation.skipToEvaluateStepPage(webUrl).navigation();

                return true;

            }else if( "early300Index".equals(to)){

                ARouterEx.Learn.skipToSignPromotionActivity(-1, true).navigation();

                return true;
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
