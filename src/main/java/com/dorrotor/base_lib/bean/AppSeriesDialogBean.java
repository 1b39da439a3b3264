/*
 * The outer class has no fields. Its data lives in the static nested SeriesDialogInfoBean, which
 * holds four strings (data, wxappId, wxappLink and img), each with a getter and a setter, and can
 * be created without an outer instance.
 */
package com.dorrotor.base_lib.bean;

public class AppSeriesDialogBean {

    public static class SeriesDialogInfoBean {
        private String data;
        private String wxappId;
        private String wxappLink;
        private String img;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getWxappId() {
            return wxappId;
        }

        public void setWxappId(String wxappId) {
            this.wxappId = wxappId;
        }

        public String getWxappLink() {
            return wxappLink;
        }

        public void setWxappLink(String wxappLink) {
            this.wxappLink = wxappLink;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
