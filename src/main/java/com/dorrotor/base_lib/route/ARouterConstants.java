/*
 * Integer codes for requiring a baby, a user, or both.
 */
package com.dorrotor.base_lib.route;

public class ARouterConstants {

    public static final int REQUIRE_BABY = 2;

    public static final int REQUIRE_USER = 3;

    public static final int REQUIRE_BABY_AND_USER = 4;

}
