/*
 * A page of CollectKnow items with its current page number and total count, exposed as public
 * fields with no accessors or null guards.
 */
package com.dorrotor.base_lib.net.res;

import com.dorrotor.base_lib.net.res.solidfood.CollectKnow;

import java.util.List;

public class CollectKnowListResponse {
    public long currentPage;
    public int totalNumber;
    public List<CollectKnow> data;
}
