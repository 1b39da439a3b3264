/*
 * Collects shared constants for starting activities and reading their results: business type
 * codes, Intent extra keys, and request and result codes for the post editor, gallery, camera,
 * cashier and poster screens. A caller and the started screen must use the same key or code, so
 * changing a value means changing both sides together. The request and result codes are plain
 * ints, which lets them be used directly as switch case labels in result handling.
 */
package com.dorrotor.base_lib.constant;

public class ActivityConstant {

    /**
     * Business type codes numbered 1 to 4 as plain ints, not an enum, so any int value can be
     * passed where one is read.
     */
    public static final int Biz_TYPE_Community = 1;
    public static final int Biz_TYPE_LEARN = 2;
    public static final int Biz_TYPE_parent_child = 3;
    public static final int Biz_TYPE_seriesCourse = 4;

    //当前正在编辑
    public static final String EXTRA_IS_EDIT_MODE = "extra_is_edit_mode";
    //原来已经编辑好的
    public static final String EXTRA_ORIGINAL_IMAGETAG = "extra_originalImageTag";
    //最终返回的编辑好的pojo
    public static final String EXTRA_PICK_RESULT = "extra_pick_result";

    /**
     * 相机拍摄页面返回的图片本地路径
     */
    public static final String CAMERA_ACTIVITY_RESULT_KEY_IMG_PATH = "imgPath";

    /**
     * 相机拍摄页面接收的封面图 key
     */
    public static final String CAMERA_ACTIVITY_INTENT_KEY_COVER_IMG = "coverImg";

    /**
     * requestCode for PostEditActivity
     */
    public static final int POST_REQUEST_CODE_EDIT = 100;
    /**
     * resultCode for PostEditActivity
     */
    public static final int POST_RESULT_CODE_EDIT = 200;


    /**
     * requestCode for 图片选择页面
     */
    public static final int GALLERY_ACTIVITY_REQUEST_CODE_PREVIEW = 301;// 预览
    /**
     * Gallery request codes are spread over several ranges (301, 302, 801, 1004). A screen
     * handling several of them tells the results apart only by these values.
     */
    public static final int GALLERY_ACTIVITY_REQUEST_CODE_CAMERA = 302;// 拍摄页面
    public static final int NEW_GALLERY_ACTIVITY_REQUEST_CODE_PICK = 801;// 选择
    public static final int REQUEST_CODE_PICK_TAG = 1004;// 添加标签
    /**
     * resultCode for 图片选择页面
     */
    public static final int GALLERY_ACTIVITY_RESULT_CODE_PREVIEW = 311;// 预览
    /**
     * Each gallery result code pairs with a request code above, for example preview request 301
     * and preview result 311.
     */
    public static final int GALLERY_ACTIVITY_RESULT_CODE_CAMERA = 400;//拍摄页面
    public static final int NEW_GALLERY_ACTIVITY_RESULT_CODE_PICK = 901;// 选择

    /**
     * PostPreviewActivity 图片预览页面 传参key
     */
    public static final String POST_PREVIEW_ACTIVITY_KEY_CURRENT_POSITION = "position";


    /**
     * 发布页 Intent 传入key 该页面可以被其他页面启动时 有时需要启动后打开键盘
     */
    public static final String POST_EDIT_INTENT_KEY_FOCUS_FLAG = "focusFlag";

    /**
     * 发布页 标题编辑框 focus
     */
    public static final int POST_EDIT_FLAG_FOCUS_ON_TITLE = 0;

    /**
     * 发布页 文本内容编辑框 focus
     */
    public static final int POST_EDIT_FLAG_FOCUS_ON_CONTENT = 1;

    /**
     * 帖子标签类型，1.标签+商品 2.标签 3.商品 4.话题
     */
    public static final int PICK_Catagory_Tag_and_goods = 1;
    /**
     * The values follow the numbered list in the comment above: 1 is tag plus goods, 2 is tag, 3
     * is goods, 4 is topic.
     */
    public static final int PICK_Catagory_Tag = 2;
    public static final int PICK_Catagory_goods = 3;
    public static final int PICK_Catagory_topic = 4;

    /**
     * 收银台 开启跳转请求码
     */
    public static final int PAY_CASHIER_OPEN_REQUEST_CODE = 400;

    /**
     * 新人优享裂变海报
     */
    public static final int ASSISTED_FISSION_SHARE_POSTER_REQUEST_CODE = 455;
    /**
     * Request code 455 and result code 456 form the pair for the same poster flow.
     */
    public static final int ASSISTED_FISSION_SHARE_POSTER_RESULT_CODE = 456;
}
