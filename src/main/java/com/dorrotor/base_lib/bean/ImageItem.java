/*
 * Describes one image for selection and display: name, file path, content URI, size, dimensions,
 * MIME type, add time, a selection flag and an optional clip operation, and it is Serializable.
 * Two items count as equal when their uriPath strings match exactly or their path strings match
 * ignoring case. A PostImage is compared through the ImageItem it wraps.
 */
package com.dorrotor.base_lib.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private boolean isSelected;

    public long addTime;
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    /**
     * Java serialization of an item whose clipOperationBean is non-null needs ClipOperationBean
     * itself to be Serializable.
     */
    private ClipOperationBean clipOperationBean;
    public String uriPath;

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        if (o instanceof ImageItem) {
            return equalsImageItem((ImageItem) o);
        } else if (o instanceof PostImage) {
            // If the wrapped item is null, equalsImageItem returns false.
            return equalsImageItem(((PostImage) o).getImageItem());
        } else {
            // This is Object.equals, which tests identity, so it is false for any other type.
            return super.equals(o);
        }
    }

    /**
     * Constant, because equality matches on either uriPath or path, so no field can be hashed
     * consistently with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public boolean equalsImageItem(ImageItem item) {
        boolean flag = false;

        if (null == item) {
            return flag;
        }

        boolean equalsUriPath = uriPath != null && uriPath.equals(item.uriPath);
        // A null field on this side never matches, so two items with null uriPath and null path
        // are unequal; for example, paths /A/b.jpg and /a/B.JPG match, while uriPath values that
        // differ only in case do not.
        boolean equalPath = path != null && path.equalsIgnoreCase(item.path);

        if (equalsUriPath || equalPath) {
            flag = true;
        }
        return flag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ClipOperationBean getClipOperationBean() {
        return clipOperationBean;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setClipOperationBean(ClipOperationBean clipOperationBean) {
        this.clipOperationBean = clipOperationBean;
    }

    public String getUriPath() {
        return uriPath;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    @Override
    public String toString() {
        return "ImageItem{" +
                ", isSelected=" + isSelected +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", width=" + width +
                ", height=" + height +
                ", mimeType='" + mimeType + '\'' +
                ", addTime=" + addTime +
                ", clipOperationBean=" + clipOperationBean +
                '}';
    }
}
