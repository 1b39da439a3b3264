/*
 * Data holder for a live room: its id, title, owner, chat room, goods count, cover, assistants,
 * times, subscription and status codes, with plain getters and setters. It also answers role
 * questions about a user id. isOwner compares the id with the owner's, and assistant lookups go
 * through a map keyed by user id that is filled lazily from assistantInfoList on the first lookup.
 * The nickname helpers return an empty string instead of failing when the owner or assistant is
 * missing.
 */
package com.dorrotor.base_lib.net.live;

import android.text.TextUtils;

import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseLiveBean {

    /**
     * 直播间id
     */
    private long liveId;
    /**
     * 直播标题
     */
    private String title;
    /**
     * 直播间所有者信息
     */
    private LiveUserBean owner;
    /**
     * 聊天室id
     */
    private String chatroomId;
    /**
     * 直播间商品数量
     */
    private int liveGoodsNum;

    /**
     * 直播间封面
     */
    private String frontCover;

    /**
     * 助手信息
     */
    private List<LiveUserBean> assistantInfoList;

    /**
     * 直播开始时间
     */
    private long startTime;

    /**
     * 直播结束时间
     */
    private long endTime;

    /**
     * 是否已预约
     * 0-未预约
     * 1-已预约
     * 2-已失效
     */
    private int isSubscribed;

    private int subscribeNum;

    private String detailId;

    /**
     * 是否是测试视频
     * 0-否
     * 1-是
     */
    private int isTest;

    /**
     * 直播间状态
     * 1-待直播
     * 2-直播中
     * 3-结束
     */
    private int liveStatus;

    private int liveType;
    //直播热度数据
    private int hotValue;
    //累计观看数
    private int playNum;
    //流状态
    private int streamStatus;

    /**
     * Assistant lookup map keyed by user id. It starts empty, and initAssistsMap fills it only
     * while it is empty, so calling setAssistantInfoList after the first lookup does not change
     * the map.
     */
    Map<String, LiveUserBean> assists = new HashMap<>();

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LiveUserBean getOwner() {
        return owner;
    }

    /**
     * Joins nickname and desc with a space. A null owner throws inside the try, which is printed,
     * and the method returns an empty string. A null nickname or desc appears in the result as
     * "null".
     */
    public String getOwnerString() {
        String str = "";
        try {
            str = getOwner().getNickname() + " " + getOwner().getDesc();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public void setOwner(LiveUserBean owner) {
        this.owner = owner;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public int getLiveGoodsNum() {
        return liveGoodsNum;
    }

    public void setLiveGoodsNum(int liveGoodsNum) {
        this.liveGoodsNum = liveGoodsNum;
    }

    public String getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(String frontCover) {
        this.frontCover = frontCover;
    }

    /**
     * Returns an empty string when there is no owner; getOwnerNickName behaves the same way.
     */
    public String getOwnerNickname() {
        if (owner != null) {
            return owner.getNickname();
        }
        return "";
    }

    public List<LiveUserBean> getAssistantInfoList() {
        return assistantInfoList;
    }

    public void setAssistantInfoList(List<LiveUserBean> assistantInfoList) {
        this.assistantInfoList = assistantInfoList;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public int getStreamStatus() {
        return streamStatus;
    }

    public void setStreamStatus(int streamStatus) {
        this.streamStatus = streamStatus;
    }


    /**
     * An empty or null id never counts as the owner; otherwise the id must equal
     * owner.getUserId().
     */
    public boolean isOwner(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            if (owner != null && userId.equals(owner.getUserId())) {
                return true;
            }
        }
        return false;
    }

    public String getOwnerNickName() {
        if (owner != null) {
            return owner.getNickname();
        }

        return "";
    }

    /**
     * Rebuilds the map only when the list has entries and the map is empty. If two entries share a
     * user id, the later one in the list wins.
     */
    private void initAssistsMap() {
        if (!CollectionUtils.isEmpty(assistantInfoList) && CollectionUtils.isEmpty(assists)) {
            assists = new HashMap<>();
            for (LiveUserBean userBean : assistantInfoList) {
                assists.put(userBean.getUserId(), userBean);
            }
        }
    }

    /**
     * Returns null for an empty id, for an empty map, or for an id with no entry.
     */
    public LiveUserBean getAssistantBean(String userId) {
        initAssistsMap();
        if (!TextUtils.isEmpty(userId) && !CollectionUtils.isEmpty(assists)) {
            return assists.get(userId);
        }
        return null;
    }

    public boolean isAssistant(String userId) {
        LiveUserBean liveUserBean = getAssistantBean(userId);
        return liveUserBean != null;
    }

    /**
     * For an id that is not an assistant, getAssistantBean returns null. The exception from
     * calling getNickname on it is printed and an empty string is returned.
     */
    public String getAssistNickName(String userId) {
        try {
            LiveUserBean liveUserBean = getAssistantBean(userId);
            return liveUserBean.getNickname();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * isOwner is tried first; the assistant map is only built and consulted when the id is not the
     * owner's.
     */
    public boolean isOwnerOrAssist(String userId) {
        return isOwner(userId) || isAssistant(userId);
    }
}
