/*
 * Reads a BannerBean's JSON value into a pair of images and a pair of links, one for new users and
 * one for old users. getImageBean unwraps data.app into an ImageBean and copies the banner's id
 * onto it. ImageBean is a plain holder for those four strings and the id.
 */
package com.dorrotor.base_lib.net.res.banner;

import com.dorrotor.base_lib.utils.JSONUtils;

public class PayResultMallNewUserBean {


    /**
     * data.app.newUserLink 输出至新人用户点击跳转链接 data.app.oldUserLink 输出至老人用户点击跳转链接
     */

    private DataBean data;
    private String version;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class DataBean {
        private ImageBean app;

        public ImageBean getApp() {
            return app;
        }

        public void setApp(ImageBean app) {
            this.app = app;
        }
    }


    /**
     * Null banner, status 0, or any exception (including a null parse result or missing data) all
     * give null. For a banner with status 1 and a value holding data.app, it returns that app with
     * its id set to the banner's id.
     */
    public static ImageBean getImageBean(BannerBean bannerBean) {
        if (bannerBean == null) {
            return null;
        }
        int status = bannerBean.getStatus();
        String strValue = bannerBean.getValue();
        // status 0: switched off
        if (0 == status) {
            return null;
        }

        try {
            PayResultMallNewUserBean ugcBean = JSONUtils.parseObject(strValue, PayResultMallNewUserBean.class);
            ImageBean app = ugcBean.data.getApp();
            // Overwrites any id parsed from the JSON; if app is null this call throws and the
            // catch turns the result into null.
            app.setId(bannerBean.getId());
            return app;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class ImageBean {
        private String newUserImage;
        private String oldUserImage;
        private String newUserLink;
        private String oldUserLink;
        /**
         * Not among the JSON keys described above; getImageBean fills it from the BannerBean.
         */
        private long id;

        public String getNewUserImage() {
            return newUserImage;
        }

        public void setNewUserImage(String newUserImage) {
            this.newUserImage = newUserImage;
        }

        public String getNewUserLink() {
            return newUserLink;
        }

        public void setNewUserLink(String newUserLink) {
            this.newUserLink = newUserLink;
        }

        public String getOldUserImage() {
            return oldUserImage;
        }

        public void setOldUserImage(String oldUserImage) {
            this.oldUserImage = oldUserImage;
        }

        public String getOldUserLink() {
            return oldUserLink;
        }

        public void setOldUserLink(String oldUserLink) {
            this.oldUserLink = oldUserLink;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
