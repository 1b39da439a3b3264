/*
 * Carries one flag for whether the app is in the background, fixed at construction.
 */
package com.dorrotor.base_lib.event.live;

public class FloatVideoAppBackgroundEvent {
    private boolean appIsBackGround;

    public FloatVideoAppBackgroundEvent(boolean isBackground){
        this.appIsBackGround = isBackground;
    }

    public boolean isAppIsBackGround() {
        return appIsBackGround;
    }
}
