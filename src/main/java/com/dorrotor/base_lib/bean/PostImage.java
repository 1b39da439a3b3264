/*
 * Tracks one post image through its states: a local ImageItem with a path and a uri path, an
 * optional compressed copy, and an uploaded ossUrl, plus tags and size info. Reads pick the best
 * source in a fixed order. For upload, compressPath comes before the item path; for display,
 * ossUrl comes before path, which comes before uriPath. equals treats two images as the same when
 * either their items match or their ossUrls are equal, and it also accepts a bare ImageItem.
 */
package com.dorrotor.base_lib.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class PostImage implements Serializable {

    public static String tag = "PostImage";

    private String ossUrl;
    private String compressPath;
    private ImageInfo imageInfo;

    private List<YouhaohuoImageTag> imageTag;
    private ImageItem imageItem;

    /**
     * Returns "" when there is no item, unlike getUploadLocalPath and getDisplayImage, which
     * return null.
     */
    public String getImagePath() {
        if (imageItem != null) {
            return imageItem.getPath();
        }
        return "";
    }

    /**
     * Creates the ImageItem on first use so a path can be set on a fresh PostImage; the item's
     * other fields stay as the new ImageItem leaves them.
     */
    public void setImage(String imagePath) {
        if (imageItem == null) {
            imageItem = new ImageItem();
        }
        this.imageItem.path = imagePath;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * For example, compressPath "" with item path "a.jpg" gives "a.jpg"; with no item as well, the
     * result is null.
     */
    public String getUploadLocalPath() {
        if (!TextUtils.isEmpty(compressPath)) {
            return compressPath;
        } else {
            if (imageItem != null) {
                return imageItem.path;
            }
        }
        return null;
    }

    /**
     * An empty ossUrl counts as missing, so the local path is shown until the upload URL is set.
     */
    public String getDisplayImage() {
        if (!TextUtils.isEmpty(ossUrl)) {
            return ossUrl;
        }
        if (imageItem != null) {
            if (!TextUtils.isEmpty(imageItem.path)) {
                return imageItem.path;
            }else if (!TextUtils.isEmpty(imageItem.uriPath)){
                return imageItem.uriPath;
            }
        }
        return null;
    }

    public List<YouhaohuoImageTag> getImageTag() {
        return imageTag;
    }

    public void setImageTag(List<YouhaohuoImageTag> imageTag) {
        this.imageTag = imageTag;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public void setImageItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public String getImageUriPath() {
        if (imageItem != null) {
            return imageItem.getUriPath();
        }
        return "";
    }


    public static class ImageInfo implements Serializable {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public String toString() {
            return "ImageInfo{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    /**
     * Either match is enough: the same ImageItem per equalsImageItem, or equal non-null ossUrls.
     * Any other argument type gives false, and so does any exception raised while comparing.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            if (obj instanceof ImageItem) {
                ImageItem imageItem = (ImageItem) obj;
                return this.imageItem != null && this.imageItem.equalsImageItem(imageItem);
            } else if (obj instanceof PostImage) {
                PostImage postImage = (PostImage) obj;
                boolean isPicSame = this.imageItem != null && this.imageItem.equalsImageItem(postImage.getImageItem());
                boolean isOssSame = this.ossUrl != null && this.ossUrl.equals(postImage.ossUrl);

                return isPicSame || isOssSame;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A prefix test only, so both http and https addresses pass, while a local path gives false.
     */
    public boolean isOssExist() {
        return ossUrl != null && ossUrl.startsWith("http");
    }

    /**
     * A factory for an image that is already uploaded. Only ossUrl is set, so getImagePath returns
     * "" and getDisplayImage returns url when it is non-empty.
     */
    public static PostImage only(String url) {
        PostImage postImage = new PostImage();
        postImage.setOssUrl(url);
        return postImage;
    }


    @Override
    public String toString() {
        return "PostImage{" +
                ", imageTag=" + imageTag +
                ", imageItem=" + imageItem +
                '}';
    }
}
