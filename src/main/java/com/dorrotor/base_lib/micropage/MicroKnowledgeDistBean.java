/*
 * Extends a knowledge item with a type code, an amount and a visibility flag, and maps the type
 * code to the page URL the item opens. buildUrl either defers to the parent for type 1 or joins
 * the app host URL with a fixed path and, for most types, the item id; any other type, or an
 * exception while building, yields an empty string.
 */
package com.dorrotor.base_lib.micropage;

import android.net.Uri;

import com.dorrotor.base_lib.constant.AppUrlAddress;

public class MicroKnowledgeDistBean extends MicroKnowledgeBean {

    private int knowledgeType;

    /**
     * Defaults to 0, so showReckon stays false until a positive amount is set.
     */
    private long reckonAmount = 0L;

    private int seeFlag = 0;

    public int getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(int knowledgeType) {
        this.knowledgeType = knowledgeType;
    }

    public long getReckonAmount() {
        return reckonAmount;
    }

    public void setReckonAmount(long reckonAmount) {
        this.reckonAmount = reckonAmount;
    }

    public int getSeeFlag() {
        return seeFlag;
    }

    public void setSeeFlag(int seeFlag) {
        this.seeFlag = seeFlag;
    }

    /**
     * True only when both hold; for example amount 5 with seeFlag 0, or amount 0 with seeFlag 1,
     * both give false.
     */
    public boolean showReckon() {
        return reckonAmount > 0 && seeFlag == 1;
    }

    @Override
    public String buildUrl() {
        try {
            if (knowledgeType == 1) {
                return super.buildUrl();
            } else if (knowledgeType == 3) {
                //早教课
                return AppUrlAddress.getAppHostUrl() + "education/zaojiaoindex";
            } else if (knowledgeType == 4) {
                // For type 4 and id 12 this gives the host URL plus mathbox/detail/12?type=4; type
                // 8 builds the same shape under mathgame/detail with type=8.
                return Uri.parse(AppUrlAddress.getAppHostUrl() + "mathbox/detail/" + getId()).
                        buildUpon()
                        .appendQueryParameter("type", String.valueOf(4))
                        .build()
                        .toString();
            } else if (knowledgeType == 8) {
                //数学游戏
                return Uri.parse(AppUrlAddress.getAppHostUrl() + "mathgame/detail/" + getId()).
                        buildUpon()
                        .appendQueryParameter("type", String.valueOf(8))
                        .build()
                        .toString();
            } else if (knowledgeType == 9) {
                return AppUrlAddress.getAppHostUrl() + "cell/courseDetail/" + getId();
            } else if (knowledgeType == 10) {
                //随访
                return AppUrlAddress.getAppHostUrl() + "knowledge/follow/first/" + getId();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached for unhandled types and after a caught exception, so callers must treat an empty
        // string as no link.
        return "";
    }
}
