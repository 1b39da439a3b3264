package com.dorrotor.base_lib.net.res.banner;

import com.dorrotor.base_lib.utils.JSONUtils;
import java.util.List;

public class FushiIndexBannerBean {

    /**
     * The image of one slot (1 = first) from the banner's JSON value, a list of images in slot order.
     * The callers use the answer without a null check, so a missing slot gives an empty image.
     */
    public static BannerImageBean getImageBean(BannerBean bannerBean, int position) {
        List<BannerImageBean> images = null;
        if (bannerBean != null && bannerBean.getStatus() != 0) {
            try {
                images = JSONUtils.parseArray(bannerBean.getValue(), BannerImageBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (images == null || position < 1 || position > images.size()) {
            return new BannerImageBean();
        }
        return images.get(position - 1);
    }

    public static class BannerImageBean {
        private String locationTag;
        private String link;
        private String image;

        public String getLocationTag() {
            return locationTag;
        }

        public void setLocationTag(String locationTag) {
            this.locationTag = locationTag;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
