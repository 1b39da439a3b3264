// Stand-in for the SensorsAnalyticsSDK annotation SensorsDataTrackFragmentAppViewScreen, which no
// version of the SDK served by Maven Central (4.3.6 to 6.6.1) contains; written from its one use
// (BaseFragment). The rest of the SDK is the real 4.3.6 package.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a Fragment class whose page views are to be tracked. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SensorsDataTrackFragmentAppViewScreen {
}
