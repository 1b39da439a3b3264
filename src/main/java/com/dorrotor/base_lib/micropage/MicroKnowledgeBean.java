package com.dorrotor.base_lib.micropage;

public class MicroKnowledgeBean {
    private String name;
    private String subtitle;
    private long id;
    private String frontCover;
    private long subscribers;
    private String labelBgColor;
    private String labelColor;
    private int type;
    private int sourceType;
    private String label;
    private int isFree;
    private int amount;
    private long originalPrice;

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getId() {
        return id;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public long getSubscribers() {
        return subscribers;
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

    public int getSourceType() {
        return sourceType;
    }

    public String getLabel() {
        return label;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getAmount() {
        return amount;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }
}
