/*
 * Data for the countdown component: a background colour string, the target time string that the
 * countdown adapter parses on each tick, a current time string, and a setter for the inherited
 * page data id.
 */
package com.ralvavan.niangaomama.micropage.component.countdown;

import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;

public class MicroCountDownBean extends BaseMicroComponentBean {
    //组件背景色
    private String countDownBg;
    private String countDownTime;
    private String currentTime;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Writes the microPageDataId field inherited from the base bean.
     */
    public void setMicroPageDataId(int id) {
        this.microPageDataId = id;
    }

    public String getCountDownBg() {
        return countDownBg;
    }

    public void setCountDownBg(String countDownBg) {
        this.countDownBg = countDownBg;
    }

    public String getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(String countDownTime) {
        this.countDownTime = countDownTime;
    }

}
