/*
 * Holds one group-buy user's avatar, name and time for display.
 */
package com.dorrotor.base_lib.micropage.groupbuy;

public class GroupBuyUserBean {
    public String avatar;
    public String username;
    public long time;
}
