/*
 * Builds relative paths and holds format templates for operation links, grouped by content area in
 * nested classes. Some members are methods that fill ids in with String.format. Others are Pairs
 * whose first string is a path template with %s slots and whose second string is another path,
 * both left unformatted here. None of the returned strings include the host.
 */
package com.dorrotor.base_lib.link;

import android.text.TextUtils;
import android.util.Pair;

import com.dorrotor.base_lib.constant.AppUrlAddress;

public class OperationUrlAdapter {

    /**
     * Public, static and not final; it keeps the value that AppUrlAddress.getAppHostUrl returned
     * when the class loaded.
     */
    public static String HOST = AppUrlAddress.getAppHostUrl();

    public static class WIKI{

        public static String getWikiNodeUrl(int nodeCode){
            // Example: nodeCode 15 gives "parentingChannel/baike/detailV2/15".
            return String.format("parentingChannel/baike/detailV2/%1$d", nodeCode);
        }

        public static String getWikiBookUrl(int bookShelfId){
            return String.format("parentingChannel/baike/detailV2/%1$d", bookShelfId);
        }

    }

    public static class Post{


        public static String getPostDetailUrl(long postId){
            return String.format("app/postshare/%1$d", postId);
        }
    }

    public static class WeekBook{
        public static String getWeekBookDetailUrl(long classifyId,long sourceCourseId){
            // Example: classifyId 3 and sourceCourseId 77 give
            // "weekBook/list?categoryId=3&courseId=77".
            return String.format("weekBook/list?categoryId=%1$d&courseId=%2$d",classifyId,sourceCourseId);
        }
    }

    public static class Gendu{
        public static Pair<String,String> GENDU_HOME = new Pair<>("knowledge/follow/first/%s", "content/gendu/albumdetail");
    }

    public static class Math{
        /**
         * The templates are not formatted here, so callers must supply the id and the channel code
         * in order, plus the type for the game template.
         */
        public static Pair<String,String> MATH_DETAIL = new Pair<>("/mathbox/detail/%s?channelCode=%s","math/courseDetail");
        public static Pair<String,String> MATH_GAME_HOME = new Pair<>("/mathbox/detail/%s?channelCode=%s&type=%s","math/mathGame");
    }

    public static class EarlyLearn{
        public static Pair<String,String> EARLY_LEARN_HOME = new Pair<>("education/zaojiaoindex","learn/home/transit");
    }

    public static class Course{
        //H5: knowledge/detail/
        public static String getCourseHome(long courseId, int type, int directPosition, String sourceType){
            // sourceCode mapping: null or empty gives 0, "audio" gives 2, "video" gives 3, and any
            // other text gives 1. Example: getCourseHome(5, 1, 0, "video") gives
            // "knowledge/detail/5?type=1&sourceCode=3&directPosition=0&sourceType=video". A null
            // sourceType is printed as "null" by %s.
            int sourceCode = 0;
            if(!TextUtils.isEmpty(sourceType)){
                if(sourceType.equals("audio")){
                    sourceCode = 2;
                } else if(sourceType.equals("video")){
                    sourceCode = 3;
                } else {
                    sourceCode = 1;
                }
            }

            return String.format("knowledge/detail/%1$d?type=%2$d&sourceCode=%3$d&directPosition=%4$d&sourceType=%5$s"
                    , courseId,type,sourceCode,directPosition,sourceType);
        }
    }
}
