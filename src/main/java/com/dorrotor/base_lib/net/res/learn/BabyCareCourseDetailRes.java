/*
 * Describes one course item: ids, titles, a cover, content ids, a tag, a like count, progress, a
 * play percent, a source type, a duration and the next source id. Two getters add logic.
 * getFrontCover substitutes a fixed image URL when the cover is empty. getPlayPercentFloat turns
 * the playPercent string into a fraction and zeroes values near either end.
 */
package com.dorrotor.base_lib.net.res.learn;

import android.text.TextUtils;

public class BabyCareCourseDetailRes {
    private long courseId;
    private long nodeId;
    private long sourceId;
    private String title;
    private String subTitle;
    private String frontCover;
    private String contentId;
    private String detailId;
    private String outlineId;
    private String tag;
    private int like;
    /**
     * An int kept apart from playPercent; nothing here links the two.
     */
    private int progress;
    private String playPercent;

    private int sourceType;
    /**
     * Kept as text, not a number.
     */
    private String duration;
    /**
     * A long that stays 0 if never set.
     */
    private long nextSourceId;


    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so this getter never returns either,
     * though the field itself may hold them.
     */
    public String getFrontCover() {
        if (TextUtils.isEmpty(frontCover)) {
            return "https://staticimg.example/33b003094564dd0b6ddd43989c110b1e-w1024_h1024.jpg?-w1024_h1024";
        }
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getOutlineId() {
        return outlineId;
    }

    public void setOutlineId(String outlineId) {
        this.outlineId = outlineId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Returns the raw text unchanged, for example "45%"; use getPlayPercentFloat for a number.
     */
    public String getPlayPercent() {
        return playPercent;
    }

    /**
     * "45%" loses every "%" and becomes 0.45, which is kept. "0.3" parses to 0.3 and is kept. "3%"
     * gives 0.03 and "97%" gives 0.97, and the range check sets both to 0.
     */
    public float getPlayPercentFloat() {
        float percent = 0;
        try {
            if (playPercent != null && playPercent.endsWith("%")) {
                String str = playPercent.replace("%", "");
                percent = Float.parseFloat(str) / 100;
            } else {
                // Text without a trailing "%" is read as a fraction already, so "50" gives 50 and
                // the range check then clears it to 0.
                percent = Float.parseFloat(playPercent);
            }
            // 小于5%和大于95%，都处理成0%
            if (percent < 0.05 ||
                    percent > 0.95) {
                percent = 0;
            }
        } catch (Exception e) {
            // Any failure, such as a null playPercent reaching Float.parseFloat or text like
            // "abc", leaves percent at its starting 0.
            e.printStackTrace();
        }
        return percent;
    }

    public void setPlayPercent(String playPercent) {
        this.playPercent = playPercent;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getNextSourceId() {
        return nextSourceId;
    }

    public void setNextSourceId(long nextSourceId) {
        this.nextSourceId = nextSourceId;
    }
}
