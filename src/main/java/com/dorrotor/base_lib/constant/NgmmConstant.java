/*
 * App-wide constants: the agreement link and title, intent extra keys, network and payment result
 * codes, trade types, login types, birth status codes, and request and result codes for screens
 * opened for a result. Many int codes share values across groups, such as 400, 401, 402, 3 and
 * 2000, so a code has meaning only next to the request it answers.
 */
package com.dorrotor.base_lib.constant;

public class NgmmConstant {

    public static final int CODE_not_install_wx_app = 1001010086;


    public static final String AGREEMENT_USER = "http://www.agreement.example/user-agreement.html";

    public static final String AGREEMENT_USER_TITLE = "用户协议";

    public static final String APP_NAME = "育儿大全";

    public static final String EXTRA_AD_URL = "extra_ad_url";

    public static final String EXTRA_NOTIFICATION_Title = "extra_notification_extra_title";
    public static final String EXTRA_NOTIFICATION_Mini_url = "extra_notification_extra_mini_url";
    public static final String EXTRA_NOTIFICATION_PAGE = "extra_notification_extra_map";

    /**
     * Same text as NET_FAIL_MESSAGE below.
     */
    public static final String NET_WORK_ERROR = "网络开小差,请稍后重试";

    /**
     * 网络数据返回失败，错误码
     */
    public static final int RES_CODE_FAIL = 402;

    public static final String INTENT_ACTON_ACTIVITY_BUY_UPDATE = "intent_acton_activity_buy_update";

    /**
     * 网络请求已失败的提示
     */
    public static final String NET_FAIL_MESSAGE = "网络开小差,请稍后重试";

    public static final String REQUEST_NET_WORK_ERROR = "数据异常，请稍后再试";

    /**
     * 网络数据返回成功，成功码
     */
    public static final int NET_SUCCESS_CODE = 10000;

    /**
     * 网络数据返回成功，成功码
     */
    public static final int RES_CODE_SUCCESS = 403;


    /**启动支付页*/
    public static final int REQ_CODE_OPEN_CASHIER = 400;
    /**
     * This 400 is unrelated to Android's Activity.RESULT_OK, which is -1, and it equals
     * REQ_CODE_OPEN_CASHIER, so compare it only where this class's codes are set.
     */
    public static final int RESULT_OK = 400;
    /**
     * 402 here equals RES_CODE_FAIL, and 401 below serves both as a result code and as
     * REQUEST_CODE_OPEN_PAY_RESULT.
     */
    public static final int RESULT_CODE_PAY_RESULT_PAY_NEXT = 402;
    public static final int RESULT_CODE_OPEN_CASHIER_CALLBACK = 409;
    public static final int RESULT_CODE_PAY_Look_trade_detail = 404;
    public static final int RESULT_CODE_PAY_RESULT_ONBACK = 401;
    public static final int RESULT_CODE_PAY_again = 408;
    public static final int REQUEST_CODE_OPEN_PAY_RESULT = 401;


    public static final String Extra_PAYMENT = "extra_paymentBean";
    public static final String Extra_pay_trade = "extra_payTradeBean";
    public static final String Extra_paySucess = "extra_pay_success";
    public static final String Extra_trade_id = "extra_trade_id";



    /** 微知识 */
    public static final int TRADE_TYPE_KNOWLEDGE = 2;
    /** 线上早教 */
    public static final int TRADE_TYPE_EARLY_LEARNING = 3;
    /** 数学盒子 */
    public static final int TRADE_TYPE_MATH_BOX = 4;
    /** 微知识——老版小游戏 */
    public static final int TRADE_TYPE_KNOWLEDGE_GAME = 7;

    /**系列课*/
    public static final int TRADE_TYPE_series = 14;

    /** 室内服 */
    public static final int TRADE_TYPE_AGENCY_FEES = 6;

    /** 实物类 */
    public static final int TRADE_TYPE_REAL = 1;
    /** 虚拟类 */
    public static final int TRADE_TYPE_VIRTUAL = 0;

    // 通用福利社微页面id
    public static final int Fulishe_guide_micro_pageid = 9495;

    //交易类型为 11
    public static final int TRADE_TYPE_11 = 11;



    /**
     * Exact uppercase tokens; "wechat" would not equal WX_LOGIN_TYPE under String.equals.
     */
    public static final String WX_LOGIN_TYPE = "WECHAT";

    public static final String PHONE_LOGIN_TYPE = "PHONE";

    public static final int REQ_CODE_OPEN_TRADE_LIST = 426;

    public static final int REQUEST_CODE_SKIP_MATHGAME = 406;
    public static final int REQ_CODE_RECEIVE_GIFT = 3;
    /**领取微知识3天体验赠送资格*/
    public static final int REQ_CODE_RECEIVE_GIFT_Learn = 1001;

    /**
     * Shares the value 3 with REQ_CODE_RECEIVE_GIFT: this one is a result code, that one a request
     * code.
     */
    public static final int PAY_CASHIER_RESULT_CODE_PAY_SUCCESS_FROM_MATHGAME = 3;


    public static final String LOG_TAG_COLLEGE = "jiaozi_college";


    /**
     * The checkout codes pair each request with a callback ten higher: 411 with 421, 412 with 422,
     * and the membership cashier 413 with 423.
     */
    public static final int REQ_CODE_OPEN_CHECKOUT = 411;
    public static final int REQ_CODE_OPEN_CHECKOUT_CALLBACK = 421;
    public static final int REQ_CODE_CHECKOUT_OPEN_CASHIER = 412;
    public static final int REQ_CODE_CHECKOUT_OPEN_CASHIER_CALLBACK = 422;

    public static final int REQ_CODE_BUYMEMBER_OPEN_CASHIER = 413;
    public static final int REQ_CODE_BUYMEMBER_OPEN_CASHIER_CALLBACK = 423;
    /**续费会员 直接返回 新年卡*/
    public static final int REQ_CODE_RENEW_MEMBER_OPEN_CASHIER_CALLBACK = 428;

    /**新手上路详情页*/
    public static final int REQ_CODE_NEW_CELL_DETAIL = 10028;
    /**
     * Result 10030 answers request 10028; both are far above the 400-range codes, so they do not
     * collide with them.
     */
    public static final int RES_CODE_NEW_CELL_DETAIL = 10030;


    /** 刷新探索页面 */
    public static final int REQ_CODE_REFRESH_READ_AFTER_KEY = 431;
    /**
     * Refresh pair: request 431 is answered by 432.
     */
    public static final int RESELT_CODE_REFRESH_READ_AFTER_KEY = 432;




    /**
     * Birth statuses use 0, 1 and 2, with -1 for unknown, so a negative check isolates the unknown
     * case.
     */
    public static final int BIRTH_STATUS_TO = 0;
    /** 怀孕 */
    public static final int BIRTH_STATUS_PREGNANT = 1;
    /** 已出生 */
    public static final int BIRTH_STATUS_BORN = 2;
    /**未知, 需要跳转*/
    public static final int BIRTH_STATUS_UNKNOW = -1;

    public static final int REQ_CODE_BIRTH_STATUS_EDIT = 10086;
    public static final int RES_CODE_BIRTH_STATUS_OK = 10088;

    /**
     * 2000 is also REQ_POST_TAG below. Phone login and phone bind results share codes 1 to 3, and
     * 4 (skip) exists only for login.
     */
    public static final int Reqeust_code_guest_phonelogin = 2000;
    public static final int Reqeust_code_guest_phonebind = 3001;

    public static final int Result_code_phonelogin_sucess = 1;
    public static final int Result_code_phonelogin_fail = 2;
    public static final int Result_code_phonelogin_cancel = 3;
    public static final int Result_code_phonelogin_skip = 4;


    public static final int Result_code_phonebind_sucess = 1;
    public static final int Result_code_phonebind_fail = 2;
    public static final int Result_code_phonebind_cancel = 3;

    /**
     * The post-editing request codes run consecutively from 2000 to 2006.
     */
    public static final int REQ_POST_TAG = 2000;
    public static final int REQ_Gallery = 2001;
    public static final int REQ_System_Video = 2002;
    public static final int REQ_GalleryVideo = 2003;
    public static final int REQ_Video_preview = 2004;
    public static final int  REQ_Publish_post = 2005;
    public static final int REQ_EDIT_post = 2006;

    public static final int MAIN_HOME_SLIDER_INDEX = 1;

    /**
     * 1.78 is 16/9 (1.777...) rounded to two places.
     */
    public static final float DEFAULT_VIDEO_ASPECT_RATIO = 1.78F;

    public static final String WEEK_BOOK_DEFAULT_ICON_URL = "https://static.example/a9da295fbf514b12d8e4576290356b2f-w177_h240.png";


}
