/*
 * Collects the parameters of one share request: text and link fields, mini-program appId and path,
 * a data URL, display flags, the attached Commodity, poster data, tracking parameters, a poster
 * type string and an optional PintuanV2Bean. Its checks classify the share by matching postersType
 * against fixed strings or by inspecting the attached Commodity or group-buy bean, and
 * isShowCoverFullCheck combines several of them.
 */
package com.dorrotor.base_lib.jsbridge.bean;

public class ShareParams {

    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    /**
     * The explicit null initializers equal the default for object fields, so appId and path read
     * null until set.
     */
    private String appId = null;
    private String path = null;
    private String dataUrl;

    private Commodity commodity;
    private PostersData postersData;
    private boolean distIcon;
    private boolean isShowCover;
    private TrackParams trackParams;
    private String postersType;

    private boolean popup;
    private boolean hideTimeline;

    private PintuanV2Bean pintuanV2;

    public boolean isHideTimeline() {
        return hideTimeline;
    }

    public void setHideTimeline(boolean hideTimeline) {
        this.hideTimeline = hideTimeline;
    }

    public boolean isPopup() {
        return popup;
    }

    public void setPopup(boolean popup) {
        this.popup = popup;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Commodity getCommodity() {
        return commodity;
    }

    public TrackParams getTrackParams() {
        return trackParams;
    }

    public void setTrackParams(TrackParams trackParams) {
        this.trackParams = trackParams;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    public PostersData getPostersData() {
        return postersData;
    }

    public void setPostersData(PostersData postersData) {
        this.postersData = postersData;
    }

    public boolean isDistIcon() {
        return distIcon;
    }

    public void setDistIcon(boolean distIcon) {
        this.distIcon = distIcon;
    }

    public String getPostersType() {
        return postersType;
    }

    public void setPostersType(String postersType) {
        this.postersType = postersType;
    }


    public boolean isShowCover() {
        return isShowCover;
    }

    /**
     * True when the goods-share, assisted-fission or follow-read check holds, or the isShowCover
     * flag is set. Evaluation stops at the first true result, so isGoodsShare, which parses the
     * commodity id, always runs first. For example, postersType "followRead" with no commodity and
     * isShowCover false returns true.
     */
    public boolean isShowCoverFullCheck() {
        return isGoodsShare()
                || isAssistedFission()
                || isFollowRead()
                || isShowCover();
    }

    /**
     * Requires both a commodity and postersType "assistedFission". Calling equals on the literal
     * keeps a null postersType from throwing, and every postersType check here uses that form.
     */
    public boolean isAssistedFission() {
        return commodity != null && "assistedFission".equals(postersType);
    }

    public boolean isFissCoupon() {
        return "lbhb".equals(postersType);
    }

    public boolean isFollowRead() {
        return "followRead".equals(postersType);
    }

    /**
     * Delegates to Commodity.isGoodsDetail, so it needs an id that parses to a positive long and a
     * price above zero; with no commodity it returns false.
     */
    public boolean isGoodsShare() {
        return commodity != null && commodity.isGoodsDetail();
    }

    public void setShowCover(boolean showCover) {
        isShowCover = showCover;
    }

    public PintuanV2Bean getPintuanV2() {
        return pintuanV2;
    }

    public void setPintuanV2(PintuanV2Bean pintuanV2) {
        this.pintuanV2 = pintuanV2;
    }

    /**
     * pintuanV2 is left out, and commodity, postersData and trackParams are appended through their
     * own toString.
     */
    @Override
    public String toString() {
        return "ShareParams{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", link='" + link + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", commodity=" + commodity +
                ", postersData=" + postersData +
                ", distIcon=" + distIcon +
                ", isShowCover=" + isShowCover +
                ", trackParams=" + trackParams +
                ", appId='" + appId + '\'' +
                ", path='" + path + '\'' +
                ", dataUrl='" + dataUrl + '\'' +
                ", popup=" + popup +
                ", hideTimeline=" + hideTimeline +
                ", postersType='" + postersType + '\'' +
                '}';
    }

    /**
     * Requires the group-buy bean to be present and its goodsId to be above zero; a bean left with
     * the default goodsId of 0 does not count.
     */
    public boolean isPintuanV2Share() {
        return pintuanV2 != null && pintuanV2.getGoodsId() > 0;
    }

    public boolean isDistTask() {
        return "distTask".equals(postersType);
    }

    public boolean isStudyReportPosterShare() {
        return "sharePoster".equals(postersType);
    }
}
