/*
 * Holds one item of the feed stream as a mutable bean: ids and ordering values, the card's title
 * and explanation, one slot for each kind of nested payload from the sibling bean packages, and
 * read and list-position state. Each accessor only reads or writes its field, with no checks or
 * conversion, so callers decide which payload slot to look at and what a missing one means. Nested
 * objects and lists are kept by reference.
 */
package com.dorrotor.base_lib.net.feedstream.bean;

import com.dorrotor.base_lib.net.feedstream.bean.baike.MicroFeedChildRearingBean;
import com.dorrotor.base_lib.net.feedstream.bean.banner.MicroFeedBannerBean;
import com.dorrotor.base_lib.net.feedstream.bean.course.MicroFeedCourseBean;
import com.dorrotor.base_lib.net.feedstream.bean.fushi.article.MicroFeedFuShiArticleBean;
import com.dorrotor.base_lib.net.feedstream.bean.fushi.recipe.MicroFeedFuShiRecipeBean;
import com.dorrotor.base_lib.net.feedstream.bean.nicosixty.MicroFeedNicoSixtyBean;
import com.dorrotor.base_lib.net.feedstream.bean.post.MicroFeedPostBean;
import com.dorrotor.base_lib.net.feedstream.bean.shortvideo.MicroFeedShortVideoBean;

import java.util.List;

public class FeedStreamItemBean {
    /**
     * These six constants carry the values 1 to 6 listed in the serverType comment; nothing in the
     * class compares serverType against them, so a value outside 1 to 6 is stored as given.
     */
    public static final int SERVER_TYPE_BAIKE = 1;
    public static final int SERVER_TYPE_FUSHI_ARTICLE = 2;
    public static final int SERVER_TYPE_XUEYUAN = 3;
    public static final int SERVER_TYPE_TINGSHU = 4;
    public static final int SERVER_TYPE_CARD_RESOURCE = 5;
    public static final int SERVER_TYPE_FUSHI_RECIPE = 6;


    private long id;
    /**
     * Unlike serverType it has no named constants here, and its values are opaque to this class.
     */
    private int resourceType;
    //serverType: 1-育儿百科, 2-辅食文章, 3-专家学院, 4-听书课程, 5-发现小卡片, 6-辅食食谱
    private int serverType;
    private long sort;
    private String cardTitle;
    private String cardExplain;
    /**
     * Each payload field starts as null, and nothing ties the filled one to serverType, so several
     * or none can be non-null.
     */
    private MicroFeedCourseBean course;
    private MicroFeedChildRearingBean childRearingLibrary;
    private MicroFeedFuShiArticleBean article;
    private MicroFeedFuShiRecipeBean recipe;
    private MicroFeedBannerBean imageBanner;
    /**
     * post and shortVideo are lists while the other payloads are single objects; a null list and
     * an empty one are not told apart here.
     */
    private List<MicroFeedPostBean> post;
    private MicroFeedNicoSixtyBean ngmmSixtyVideo;
    private List<MicroFeedShortVideoBean> shortVideo;
    //是否已读
    private boolean isRead;

    /**
     * Stored beside isRead with no link in this class, so setting one never changes the other.
     */
    private String readStatusKey;
    //打开列表中的位置+item
    private int selectItemPosition;
    /**
     * Kept apart from selectItemPosition and, like it, not range-checked, so negative values are
     * stored as given.
     */
    private int selectItemPositionOffset;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getCardExplain() {
        return cardExplain;
    }

    public void setCardExplain(String cardExplain) {
        this.cardExplain = cardExplain;
    }

    public MicroFeedCourseBean getCourse() {
        return course;
    }

    public void setCourse(MicroFeedCourseBean course) {
        this.course = course;
    }

    public MicroFeedChildRearingBean getChildRearingLibrary() {
        return childRearingLibrary;
    }

    public void setChildRearingLibrary(MicroFeedChildRearingBean childRearingLibrary) {
        this.childRearingLibrary = childRearingLibrary;
    }

    public MicroFeedFuShiArticleBean getArticle() {
        return article;
    }

    public void setArticle(MicroFeedFuShiArticleBean article) {
        this.article = article;
    }

    public MicroFeedFuShiRecipeBean getRecipe() {
        return recipe;
    }

    public void setRecipe(MicroFeedFuShiRecipeBean recipe) {
        this.recipe = recipe;
    }

    public MicroFeedBannerBean getImageBanner() {
        return imageBanner;
    }

    public void setImageBanner(MicroFeedBannerBean imageBanner) {
        this.imageBanner = imageBanner;
    }

    public List<MicroFeedPostBean> getPost() {
        return post;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getPost; setShortVideo does the same.
     */
    public void setPost(List<MicroFeedPostBean> post) {
        this.post = post;
    }

    public MicroFeedNicoSixtyBean getNgmmSixtyVideo() {
        return ngmmSixtyVideo;
    }

    public void setNgmmSixtyVideo(MicroFeedNicoSixtyBean ngmmSixtyVideo) {
        this.ngmmSixtyVideo = ngmmSixtyVideo;
    }

    public List<MicroFeedShortVideoBean> getShortVideo() {
        return shortVideo;
    }

    public void setShortVideo(List<MicroFeedShortVideoBean> shortVideo) {
        this.shortVideo = shortVideo;
    }

    /**
     * The field is isRead but the accessor pair is isRead/setRead, so tools following JavaBeans
     * naming see a property called read.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getReadStatusKey() {
        return readStatusKey;
    }

    public void setReadStatusKey(String readStatusKey) {
        this.readStatusKey = readStatusKey;
    }

    public int getSelectItemPosition() {
        return selectItemPosition;
    }

    public void setSelectItemPosition(int selectItemPosition) {
        this.selectItemPosition = selectItemPosition;
    }

    public void setSelectItemPositionOffset(int selectItemPositionOffset) {
        this.selectItemPositionOffset = selectItemPositionOffset;
    }

    public int getSelectItemPositionOffset() {
        return selectItemPositionOffset;
    }
}
