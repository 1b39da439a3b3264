/*
 * Micro-page node describing a knowledge goods card: a plain bean whose fields are filled through
 * its setters. Its only logic is buildUrl, which turns the id into the detail-page link. Nothing
 * here checks the values, so an id left at 0 still yields a link ending in "knowledge/detail/0",
 * and the display fields have no effect on the link.
 */
package com.dorrotor.base_lib.micropage;

import com.dorrotor.base_lib.constant.AppUrlAddress;

public class MicroKnowledgeBean implements IMicroNodeBean {
    private String name;
    private String subtitle;
    private long id;
    private String frontCover;
    /**
     * A long, so subscriber counts above the int range are kept without overflow.
     */
    private long subscribers;
    private String labelBgColor;
    private String labelColor;
    private int type;
    private int sourceType;
    private String label;
    /**
     * Kept as an int rather than a boolean, so whatever number is set passes through unchanged,
     * not only 0 or 1.
     */
    private int isFree;
    /**
     * amount is an int while originalPrice is a long; the two are stored independently and nothing
     * here derives one from the other.
     */
    private int amount;
    private long originalPrice;

    /**
     * The knowledge item's detail page, e.g. id 12 gives host + "knowledge/detail/12".
     */
    @Override
    public String buildUrl() {
        // The id is appended as decimal text after the host, so the link is only as valid as the
        // host returned by AppUrlAddress.
        return AppUrlAddress.getAppHostUrl() + "knowledge/detail/" + id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    public long getSubscribers() {
        return subscribers;
    }

    public void setSubscribers(long subscribers) {
        this.subscribers = subscribers;
    }

    public String getLabelBgColor() {
        return labelBgColor;
    }

    public void setLabelBgColor(String labelBgColor) {
        this.labelBgColor = labelBgColor;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }
}
