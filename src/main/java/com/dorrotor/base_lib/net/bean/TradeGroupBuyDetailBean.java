/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.dorrotor.base_lib.net.bean;

public class TradeGroupBuyDetailBean {
}
