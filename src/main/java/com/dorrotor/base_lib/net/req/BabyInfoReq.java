/*
 * Builds a filter object whose only field is either the string "1" or left null, and offers a
 * check for the born-baby filter code.
 */
package com.dorrotor.base_lib.net.req;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.AppUtils;

public class BabyInfoReq {
    public static final int FILTER_BORN_BABY = 1;

    private String onlyNormalBaby;

    public static BabyInfoReq generateFilterBornBabyReq(){
        // Reads the flag from AppUtils.isNicoboxApp on the shared application context, so
        // BaseApplication.appContext must be set before this runs.
        return generateFilterBornBabyReq(AppUtils.isNicoboxApp(BaseApplication.appContext));
    }

    public static BabyInfoReq generateFilterBornBabyReq(boolean onlyNormal){
        BabyInfoReq req = new BabyInfoReq();
        // When onlyNormal is false the field stays null rather than holding "0".
        if (onlyNormal){ req.onlyNormalBaby = String.valueOf(1);}

        return req;
    }

    /**
     * Returns true only for 1; for example, 0 or 2 give false.
     */
    public static boolean isFilterMode(int baby_state_filter){
        return baby_state_filter == FILTER_BORN_BABY;
    }


}
