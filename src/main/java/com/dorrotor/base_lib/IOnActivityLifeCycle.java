/*
 * Callback contract with a single method for an activity returning to the foreground.
 */
package com.dorrotor.base_lib;

public interface IOnActivityLifeCycle {
    
    /**
     * activity从后台变为前台
     */
    void onActivityRestart();
}
