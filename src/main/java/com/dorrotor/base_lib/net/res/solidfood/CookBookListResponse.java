/*
 * Read-only wrapper around a possibly null list of CookBookBean entries.
 */
package com.dorrotor.base_lib.net.res.solidfood;

import java.util.List;

public class CookBookListResponse {
    private List<CookBookBean> data;

    public List<CookBookBean> getData() {
        return data;
    }
}
