// Stand-in for the Qiyu (NetEase) customer-service SDK "Unicorn" (com.qiyukf.unicorn), written from the app's calls.
package com.qiyukf.unicorn.api;

/** A product card sent into the service chat. */
public class ProductDetail {

    private final String title;
    private final String desc;
    private final String picture;
    private final String note;
    private final int show;

    private ProductDetail(Builder builder) {
        title = builder.title;
        desc = builder.desc;
        picture = builder.picture;
        note = builder.note;
        show = builder.show;
    }

    @Override
    public String toString() {
        return "ProductDetail{title=" + title + ", desc=" + desc + ", picture=" + picture
                + ", note=" + note + ", show=" + show + "}";
    }

    public static class Builder {
        private String title;
        private String desc;
        private String picture;
        private String note;
        private int show;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        /** 1 shows the card to the user as well as to the staff. */
        public Builder setShow(int show) {
            this.show = show;
            return this;
        }

        public ProductDetail build() {
            return new ProductDetail(this);
        }
    }
}
