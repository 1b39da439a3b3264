/*
 * A holder for a pop-up flag, an amount and three URL or image strings.
 */
package com.dorrotor.base_lib.net.res;

public class DistPopUpRes {

    private boolean popUp;
    private long popUpAmount;
    private String appPopUrl;
    private String webPopImage;
    private String webPopUrl;

    /**
     * popUp is a primitive boolean, so an unset flag reads as false. popUpAmount likewise reads as
     * 0.
     */
    public boolean isPopUp() {
        return popUp;
    }

    public void setPopUp(boolean popUp) {
        this.popUp = popUp;
    }

    public long getPopUpAmount() {
        return popUpAmount;
    }

    public void setPopUpAmount(long popUpAmount) {
        this.popUpAmount = popUpAmount;
    }

    public String getAppPopUrl() {
        return appPopUrl;
    }

    public void setAppPopUrl(String appPopUrl) {
        this.appPopUrl = appPopUrl;
    }
}
