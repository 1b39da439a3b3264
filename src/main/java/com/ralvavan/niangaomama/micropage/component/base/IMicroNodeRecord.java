/*
 * Receives a node trace with its position, which may use the packed two-level encoding; both base
 * adapters implement it.
 */
package com.ralvavan.niangaomama.micropage.component.base;

import com.dorrotor.base_lib.micropage.IMicroNodeBean;

public interface IMicroNodeRecord {

    /**
     * 记录微页面埋点
     * @param position
     * @param microNodeBean
     */
    void recordYieldTrace(int position, IMicroNodeBean microNodeBean);
}
