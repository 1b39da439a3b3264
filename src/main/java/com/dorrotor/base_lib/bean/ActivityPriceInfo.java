/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.dorrotor.base_lib.bean;

public class ActivityPriceInfo {
}
