/*
 * Search-result variant of NativeConvertExBean that also carries the search word, the search time
 * and two request identifiers. convertExposureBean copies these four values only for this type.
 */
package com.dorrotor.base_lib.exposure.bean;

import com.dorrotor.base_lib.tracker.bean.search.GlobalSearchKey;

public class NativeConvertExSearchBean extends NativeConvertExBean {

    /**
     * 搜索词
     * */
    private String search_word = GlobalSearchKey.searchKey;

    /**
     * 搜索时间
     * */
    private long search_time = GlobalSearchKey.searchTime;

    /**
     * request_id and ops_request_misc are set only by the eight-argument constructor and are null
     * otherwise; the builder ignores them when empty.
     */
    private String request_id;

    private String ops_request_misc;

    /**
     * The search word and time are read from GlobalSearchKey's static fields as this object is
     * created, so later changes to those fields do not affect an existing instance.
     */
    public NativeConvertExSearchBean(String pageName, String goodsName, String goodsId, String componentName, int position, String buildUrl) {
        super(pageName, goodsName, goodsId, componentName, position, buildUrl);
    }

    public NativeConvertExSearchBean(String pageName, String goodsName, String goodsId, String componentName, int position, String buildUrl,
                                     String request_id, String ops_request_misc) {
        super(pageName, goodsName, goodsId, componentName, position, buildUrl);
        this.request_id = request_id;
        this.ops_request_misc = ops_request_misc;
    }

    public String getSearch_word() {
        return search_word;
    }

    public long getSearch_time() {
        return search_time;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getOps_request_misc() {
        return ops_request_misc;
    }

    /**
     * Gives the same result as the inherited method: the stored buildUrl string.
     */
    @Override
    public String buildUrl() {
        return buildUrl;
    }
}
