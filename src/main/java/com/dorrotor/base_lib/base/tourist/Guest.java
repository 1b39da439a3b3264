/*
 * Defines an annotation that is kept at runtime and can mark methods, types or parameters with a
 * requirement level, one of four int constants. The default level is REQUIRE_BABY_AND_USER.
 */
package com.dorrotor.base_lib.base.tourist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Guest {

    int REQUIRE_NONE = 1;
    int REQUIRE_BABY = 2;
    int REQUIRE_USER = 3;
    int REQUIRE_BABY_AND_USER = 4;

    int type() default REQUIRE_BABY_AND_USER;

}
