/*
 * Groups integer app type codes from 1 to 7 with string tags for component types, image types and
 * a barrage type. As interface fields, all are implicitly public, static and final. Each value is
 * a distinct literal, so no two constants in the same group share a value.
 */
package com.dorrotor.base_lib.micropage;

public interface MicroConstant {

    /**
     * app type
     */
    int APP_TYPE_HOME = 1;
    int APP_TYPE_COLLEGE = 2;
    int APP_TYPE_MALL = 3;
    int APP_TYPE_NODE = 4;
    int APP_TYPE_BOOK = 5;
    int APP_TYPE_NICOBOX = 6;
    int APP_TYPE_CHILDREN = 7;

    /**
     * 组件
     */
    String DATA_TYPE_BANNER = "banner";
    String DATA_TYPE_VIDEO = "video";
    String DATA_PAGE_COLUMN = "pageColumn";
    //动作列表1.0
    String DATA_TYPE_ACTIONLISTv1 = "actionList";
    //动作列表2.0
    String DATA_TYPE_ACTIONLISTv2 = "actionListV2";
    String DATA_TYPE_ACTIONLISTAI = "actionListAI";
    String DATA_TYPE_ALBUM = "album";
    String DATA_TYPE_SEARCHBAR = "searchBar";
    String DATA_TYPE_IMAGELIST = "imageList";
    String DATA_TYPE_IMAGELIST_V2 = "magicList";
    String DATA_TYPE_MONTHAGE = "MonthAge";
    String DATA_TYPE_SCROLLBAR = "scrollBar";
    String DATA_TYPE_GOODS_CARD = "goodsCard";
    String DATA_TYPE_POSTLIST = "postList";
    String DATA_TYPE_BOOKLIST = "booklist";
    String DATA_TYPE_KNOWLEAGELIST = "knowledgeList";
    //知识列表
    String DATA_TYPE_knowledgeListDist = "knowledgeListDist";
    String DATA_TYPE_TABLE = "table";
    String DATA_TYPE_SLIDER = "slider";
    String DATA_TYPE_GOODSLIST = "goodsList";
    //好物列表
    String DATA_TYPE_GoodsListDist = "GoodsListDist";
    String DATA_TYPE_LISTEN_WEEK_BOOK = "weekBook";
    String DATA_TYPE_BottomRecommend = "bottomRecommend";
    String DATA_TYPE_topBanner = "topBanner";
    String DATA_TYPE_BABYGUIDELIST = "babyGuideList";
    String DATA_TYPE_HEADBAR = "headBar";
    String DATA_TYPE_FUSHI = "solidFoodsIndex";
    String DATA_TYPE_DAILYNEW = "dailyNew";
    String DATA_TYPE_COUPON = "couponList";
    String DATA_TYPE_KNOWLEDGE_RECOMMEND = "knowledgeRecommend";
    String DATA_TYPE_COUNTDOWN = "countDown";
    /**
     * Image type tags are all upper case, and IMAGE_TYPE_COUPON ("COUPON") is a different value
     * from DATA_TYPE_COUPON ("couponList").
     */
    String IMAGE_TYPE_COUPON = "COUPON";
    String IMAGE_TYPE_COUPONPACK = "COUPONPACK";
    String IMAGE_TYPE_PAGE = "PAGE";
    String IMAGE_TYPE_POST = "POST";
    String IMAGE_TYPE_ACTIVEGOODS = "ACTIVEGOODS";
    String IMAGE_TYPE_GOODS = "GOODS";
    String IMAGE_TYPE_TOPIC = "TOPIC";
    String IMAGE_TYPE_KNOWLEDGE = "KNOWLEDGE";
    String IMAGE_TYPE_LINK = "LINK";
    String IMAGE_TYPE_DUIBALINK = "DUIBALINK";
    String IMAGE_TYPE_Mathbox = "MATHBOX";
    /**
     * Holds a lower-case tag, unlike the upper-case image types just above it.
     */
    String MALL_GROUP_BUY_BARRAGE = "barrage";
    String DARA_TYPE_HOMEPAGENAVBAR = "homePageNavBar";
    String DATA_TYPE_CHILDCARE = "childcare";
    //早教频道
    String DATA_TYPE_EARLY_LEARN = "earlyEduPlayer";
    //底部信息流
    String DATA_TYPE_BOTTOM_FEED_STREAM = "portalfeed";
    String DATA_TYPE_BOTTOM = "bottomWindow";
    //限时购
    String DATA_TYPE_LIMIT_TIME_TO_BUY = "limitTimeToBuy";
    //语音
    String DATA_TYPE_NICO_RADIO = "momRadioStation";
    //60s
    String DATA_TYPE_NICO_60S = "ngmmSixty";
    //百科
    String DATA_TYPE_FEED_WIKI = "parentingWikiFeed";
    String DATA_TYPE_LIVE_NOTICE = "liveNotice";
    String DATA_TYPE_ONEADDTHREE = "oneAddThree";
    //拼团/砍价
    String DATA_TYPE_GROUP = "groupbuyBargainList";
    String DATA_TYPE_VIDEO_LINK = "videoLink";
}
