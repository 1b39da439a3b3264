/*
 * Holds the Mode enum, offering two values: Single and Multiple.
 */
package com.dorrotor.base_lib.utils.swipe.util;

public class Attributes {

    public enum Mode {
        Single,
        Multiple
    }

}
