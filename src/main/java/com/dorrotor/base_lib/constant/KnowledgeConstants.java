/*
 * Integer codes for knowledge products: pricing, sale status, content type, media source, trial
 * media, activity pricing, sale mode and many group-buy states. The groups reuse the same small
 * numbers, so a value such as 1 has meaning only alongside the field it came from. Only the
 * content types get a lint annotation.
 */
package com.dorrotor.base_lib.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KnowledgeConstants {


    /**
     * Free or charged flag; there is no zero value, so 0 matches neither.
     */
    public static final int KNOWLEDGE_IS_FREE = 1;

    public static final int KNOWLEDGE_IS_CHARGE = 2;


    public static final int KNOWLEDGE_BUY_STATUS_ON_SALE = 1;

    public static final int KNOWLEDGE_BUY_STATUS_OFF_SALE = 2;

    public static final int KNOWLEDGE_BUY_STATUS_PREPARING = 3;

    public static final int KNOWLEDGE_BUY_STATUS_SOLD_OUT = 4;


    public static final int KNOWLEDGE_TYPE_SKU = 1;

    public static final int KNOWLEDGE_TYPE_COLUMN = 2;

    public static final int KNOWLEDGE_TYPE_COURSE = 3;

    public static final int KNOWLEDGE_TYPE_COMBINE = 4;

    public static final int KNOWLEDGE_TYPE_READAFTER_ALBUM = 5;

    public static final int KNOWLEDGE_TYPE_READAFTER_CATEGORY = 6;


    /**
     * The source and trial groups start at 0 as an explicit none value, unlike the buy-status and
     * type groups, which start at 1.
     */
    public static final int KNOWLEDGE_SOURCE_NULL = 0;

    public static final int KNOWLEDGE_SOURCE_IMAGE = 1;

    public static final int KNOWLEDGE_SOURCE_AUDIO = 2;

    public static final int KNOWLEDGE_SOURCE_VIDEO = 3;


    public static final int KNOWLEDGE_TRY_NULL = 0;

    public static final int KNOWLEDGE_TRY_AUDIO = 1;

    public static final int KNOWLEDGE_TRY_VIDEO = 2;

    /**
     * BOTH is 3, which equals AUDIO plus VIDEO; nothing here treats these codes as bit flags.
     */
    public static final int KNOWLEDGE_TRY_BOTH = 3;


    public static final int ACTIVITY_PRICE_TYPE_NULL = 0;

    public static final int ACTIVITY_PRICE_TYPE_LIMIT_TIME = 1;

    public static final int ACTIVITY_PRICE_TYPE_DISCOUNT = 2;

    public static final int ACTIVITY_PRICE_TYPE_SOLD_NUM_DEGREE = 3;

    public static final int ACTIVITY_PRICE_TYPE_TIME_DEGREE = 4;

    public static final int SALE_TYPE_NORMAL = 1;

    public static final int SALE_TYPE_FISSION = 2;

    public static final int SALE_TYPE_GROUP_BUY = 3;

    public static final int SALE_TYPE_ACTIVITY_PRICE = 4;


    public static final int ACTIVITY_PRICE_STATE_UN_START = 1;

    public static final int ACTIVITY_PRICE_STATE_PROGRESSING = 2;

    public static final int ACTIVITY_PRICE_STATE_FINISH = 3;


    /**
     * Unlike most groups here, this flag and the stranger switch below use 0 for the off case.
     */
    public static final int GROUP_BUY_LEADER_FREE = 1;

    public static final int GROUP_BUY_LEADER_NO_FREE = 0;


    /**
     * Group-buy kinds start at 10, so they do not overlap any other knowledge code in this class.
     */
    public static final int GROUP_BUY_TYPE_KNOWLEDGE_NORMAL = 10;

    public static final int GROUP_BUY_TYPE_KNOWLEDGE_NEW_USER = 11;


    public static final int GROUP_BUY_STATUS_COMPLETED = 1;

    public static final int GROUP_BUY_STATUS_WAITING = 2;

    public static final int GROUP_BUY_STATUS_FAIL = 3;

    /**
     * Statuses 4 and 5 are separate codes from 1 and 3, so a test for 1 alone does not match 4,
     * and a test for 3 alone does not match 5.
     */
    public static final int GROUP_BUY_STATUS_COMPLETED_FINISHED = 4;

    public static final int GROUP_BUY_STATUS_FAIL_FINISHED = 5;

    public static final int GROUP_BUY_STATUS_WAITING_FOR_PAY = 6;


    public static final int GROUP_BUY_USER_STATUS_NULL = 0;

    public static final int GROUP_BUY_USER_STATUS_JOIN_IN = 1;



    public static final int GROUP_BUY_BUY_TYPE_CRETAE = 1;

    public static final int GROUP_BUY_BUY_TYPE_JOIN = 2;

    public static final int GROUP_BUY_STRANGER_SWITCH_OPEN = 1;
    public static final int GROUP_BUY_STRANGER_SWITCH_CLOSE = 0;

    public static final int GROUP_BUY_ATMOSPHRER_VIEW_TYPE_NULL = 0;
    public static final int GROUP_BUY_ATOMSPHRER_VIEW_TYPE_ONE = 1;
    public static final int GROUP_BUY_ATOMSPHRER_VIEW_TYPE_TWO = 2;
    public static final int GROUP_BUY_ATOMSPHRER_VIEW_TYPE_THREE = 3;

    public static final int GROUP_BUY_STRANGER_ITEM_CLICK_TYPE_1 = 1;
    public static final int GROUP_BUY_STRANGER_ITEM_CLICK_TYPE_2 = 2;





    /**
     * Only the six KNOWLEDGE_TYPE values are listed. Lint flags any other int passed where a
     * KnowledgeType is declared, and there is no runtime check.
     */
    @IntDef({
            KNOWLEDGE_TYPE_SKU,
            KNOWLEDGE_TYPE_COLUMN,
            KNOWLEDGE_TYPE_COURSE,
            KNOWLEDGE_TYPE_COMBINE,
            KNOWLEDGE_TYPE_READAFTER_ALBUM,
            KNOWLEDGE_TYPE_READAFTER_CATEGORY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface KnowledgeType {

    }
}
