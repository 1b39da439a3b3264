/*
 * Read-only holder for one knowledge item: a numeric id, a title, a client URL and an icon URL.
 */
package com.dorrotor.base_lib.net.res.solidfood;

public class FoodKnow {
    private long id;
    private String title;
    private String clientUrl;
    private String iconUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getClientUrl() {
        return clientUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
