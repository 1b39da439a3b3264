/*
 * Holds the data for the limited-time-buy component: display colors as hex strings, a declared
 * session count, and the session list, plus lookups for choosing a session. Start and end status
 * come from each MicroLTBSessionBean. The index helpers scan the list for sessions that are
 * running or have not ended, returning -1 or 0 when none match.
 */
package com.ralvavan.niangaomama.micropage.component.limittimetobuy;

import android.graphics.Color;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.List;

public class MicroLTBBean extends BaseMicroComponentBean {
    private String countdownColor;// 倒计时的颜色 (十六进制颜色码)
    private String selectionColor;// 选中后的颜色(十六进制颜色码)
    private int eventNum;// 场次数量
    private List<MicroLTBSessionBean> list;// 限时抢购的场次列表


    public String getCountdownColor() {
        return countdownColor;
    }

    public void setCountdownColor(String countdownColor) {
        this.countdownColor = countdownColor;
    }

    /**
     * Any parse failure, including a null string, returns 0xffffff; its alpha is zero, so the
     * color is fully transparent.
     */
    public int getCountdownColorInt() {
        try{
            return Color.parseColor(countdownColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0xffffff;
    }

    public String getSelectionColor() {
        return selectionColor;
    }

    public int getSelectionColorInt() {
        try{
            return Color.parseColor(selectionColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure returns a fixed int color.
        return -57500;
    }

    public void setSelectionColor(String selectionColor) {
        this.selectionColor = selectionColor;
    }

    public int getEventNum() {
        return eventNum;
    }

    public void setEventNum(int eventNum) {
        this.eventNum = eventNum;
    }

    public List<MicroLTBSessionBean> getList() {
        return list;
    }

    public void setList(List<MicroLTBSessionBean> list) {
        this.list = list;
    }

    /**
     * 当前时间有效的(未结束的)最新(下标最大的)(正在进行的)场次的下标
     */
    public int getIndexOfLastStartSession() {
        try {
            int size = CollectionUtils.size(list);
            if (size > 0) {
                // Scanning from the end makes the highest running index win. If sessions 0 and 1
                // are running and 2 has not started, the result is 1; with no running session, or
                // on an exception, the result is -1.
                for (int i = size - 1; i >= 0; i--) {
                    MicroLTBSessionBean session = list.get(i);
                    if (session.isStart() && !session.isEnd()) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 重新默认选中的场次下标
     * 1. 正在开始的
     * 2. 没有开始的
     */
    public int getIndexOfDefaultSession() {
        int indexOfLastStartSession = getIndexOfLastStartSession();
        if (indexOfLastStartSession >= 0) {
            return indexOfLastStartSession;
        }
        int size = CollectionUtils.size(list);
        // With no running session, the first session that has not ended is chosen; an empty or
        // fully ended list yields 0.
        for (int i = 0; i < size; i++) {
            MicroLTBSessionBean session = list.get(i);
            if (!session.isEnd()) {
                return i;
            }
        }
        return 0;
    }

    public MicroLTBSessionBean getSession(int indexOfSession) {
        // Returns null for an empty or null list and for a negative or out-of-range index, such as
        // -1 from getIndexOfLastStartSession.
        if(CollectionUtils.isEmpty(list) || indexOfSession < 0 || indexOfSession >= list.size()) {
            return null;
        }
        return list.get(indexOfSession);
    }

    public boolean isAllEnd() {
        // A null or empty list counts as all ended, which makes the adapter report zero items.
        if(CollectionUtils.isEmpty(list)) {
            return true;
        }
        for (MicroLTBSessionBean session : list) {
            if(!session.isEnd()) {
                return false;
            }
        }
        return true;
    }
}
