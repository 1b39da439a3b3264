package com.dorrotor.base_lib.utils.learn;

import com.dorrotor.base_lib.R;

/**
 * Background and text colour of the tags on learning courses.
 */
public class LearnTagUtil {

    public static class BgResBean {
        public final int bgResId;
        public final int textColorId;

        BgResBean(int bgResId, int textColorId) {
            this.bgResId = bgResId;
            this.textColorId = textColorId;
        }
    }

    /**
     * The look of a known tag ("热门" hot, "新课" new); null for any other tag.
     */
    public static BgResBean getRightBean(String tag) {
        if ("热门".equals(tag)) {
            return new BgResBean(R.drawable.base_bg_learn_tag_hot, R.color.base_FF2266);
        }
        if ("新课".equals(tag)) {
            return new BgResBean(R.drawable.base_bg_learn_tag_new, R.color.base_00BBBB);
        }
        return null;
    }
}
