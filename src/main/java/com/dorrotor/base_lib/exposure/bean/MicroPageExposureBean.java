/*
 * Collects the fields of one exposure tracking record for a micro-page component and turns them
 * into a JSON object. Callers fill a Builder through its chained setters and usually through
 * convertExposureBean, which picks fields out of a node according to its runtime type. tracker
 * then writes the gathered state into a JSONObject and leaves out optional keys that are empty or
 * not positive. The Builder keeps its state across calls, so a field set by an earlier setter or
 * conversion stays until a later call overwrites it. tracker should therefore run after all fields
 * are filled.
 */
package com.dorrotor.base_lib.exposure.bean;

import android.text.TextUtils;

import com.dorrotor.base_lib.bean.MicroBookBean;
import com.dorrotor.base_lib.bean.MicroDailyNewBean;
import com.dorrotor.base_lib.micropage.IMicroNodeBean;
import com.dorrotor.base_lib.micropage.MicroBabyGuideBean;
import com.dorrotor.base_lib.micropage.MicroConvertExBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.micropage.MicroGroupBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.micropage.MicroKnowledgeBean;
import com.dorrotor.base_lib.micropage.MicroPostBean;
import com.dorrotor.base_lib.micropage.MicroRootNodeBean;
import com.dorrotor.base_lib.micropage.MicroVideoBean;
import com.dorrotor.base_lib.micropage.topbanner.MicroTopBannerIconBean;
import com.dorrotor.base_lib.net.res.solidfood.CollectKnow;
import com.dorrotor.base_lib.utils.LoginUtils;

import org.json.JSONObject;

/**
 * @Desc :用于收集曝光上报
 */

public class MicroPageExposureBean {

    /**
     * Mutable holder for one record; tracker turns its fields into the reported JSON, and getters
     * expose a few of them to callers.
     */
    public static class Builder {
        /**
         * Has no setter: convertExposureBean fills it for goods-like nodes (flagged
         * NativeConvertExBean, MicroGroupBean, MicroGoodsBean), and tracker writes it only when
         * hasCommodity is true.
         */
        private String commodity_id;

        private String commodity_name;

        /**
         * Written by tracker only in its hasCommodity part.
         */
        private String time_length;

        /**
         * 组件页面名称
         */
        private String micro_page_name;

        /**
         * 组件实体id
         */
        private String micro_page_id;

        /**
         * 模块索引
         */
        private int micro_cindex;

        /**
         * Unlike the other setters this one returns void, so it cannot be chained;
         * convertExposureBean also overwrites the value for plain NativeConvertExBean nodes (not
         * the search subclass) and for MicroConvertExBean nodes.
         */
        public void setMicro_component_secondSindex(int micro_component_secondSindex) {
            this.micro_component_secondSindex = micro_component_secondSindex;
        }

        /**
         * 背景模块索引
         */
        private int micro_cindex_background;

        /**
         * 组件名称
         */
        private String component_name;

        /**
         * 组件类型
         */
        private String micro_component_type;

        /**
         * 组件顺序
         */
        private int micro_component_sindex;

        private int micro_component_secondSindex;
        /**
         * 用户命中信息
         */
        private String user_group_name;

        /**
         * 组件内容
         */
        private String exposure_content;

        /**
         * 组件链接地址
         */
        private String micro_component_link;

        /**
         * 组件id
         * */
        private String exposure_id;

        /**
         * A/B测试信息
         * */
        private String test_status;
        /**
         * Both test fields reach the JSON only when non-empty, and conversions replace them only
         * when the node has a value, so a value set earlier on this builder can remain.
         */
        private String test_id;
        /**
         * 算法id
         */
        private long algoId;

        /**
         * 搜索词
         * */
        private String search_word;

        /**
         * 搜索时间
         * */
        private long search_time;


        /**
         * Default label for exposure_form; only a MicroRootNodeBean conversion replaces it, and
         * tracker drops the key if the replacement is empty.
         */
        private String exposure_form = "组件内容曝光";

        /**
         * business_line, resourceType and isFree come from their setters or from a
         * MicroConvertExBean with non-empty values; tracker writes isFree under the key "is_Free".
         */
        private String business_line;  //业务分类
        private String resourceType;
        private String isFree;  //是否免费

        /**
         * Filled only from NativeConvertExSearchBean nodes with non-empty values and emitted only
         * when non-empty.
         */
        private String request_id;
        private String ops_request_misc;

        /**
         * Last non-null node passed to convertExposureBean; a null argument leaves it unchanged.
         */
        private IMicroNodeBean microNodeBean;

        public Builder setTime_length(String time_length) {
            this.time_length = time_length;
            return this;
        }

        public IMicroNodeBean getMicroNodeBean() {
            return microNodeBean;
        }

        /**
         * 按节点类型提取曝光字段
         */
        public Builder convertExposureBean(IMicroNodeBean nodeBean) {
            // A null node is ignored and the builder is returned unchanged, so call chains keep
            // working.
            if (nodeBean == null) {
                return this;
            }
            // Stored before the type dispatch, so a node whose type matches no branch is still
            // remembered here while no other field changes.
            microNodeBean = nodeBean;
            // NativeConvertExSearchBean extends NativeConvertExBean and the first matching branch
            // wins, so the subclass must be tested first; otherwise the plain branch would take it
            // and the search word, search time and request fields would be skipped.
            if (nodeBean instanceof NativeConvertExSearchBean) {
                NativeConvertExSearchBean native2 = (NativeConvertExSearchBean) nodeBean;
                //原生数据类型特殊处理
                exposure_content = native2.getGoodsName();
                exposure_id = native2.getGoodsId();
                micro_component_link = native2.buildUrl();
                component_name = native2.getComponent_name();
                // The node's position becomes the component order index; this branch leaves
                // micro_component_secondSindex as it was.
                micro_component_sindex = native2.getPosition();
                search_word = native2.getSearch_word();
                search_time = native2.getSearch_time();
                // Only non-empty test values and only a positive algoId replace the current ones,
                // so values already on the builder survive when the node has none.
                if (!TextUtils.isEmpty(native2.getTest_status())) {
                    test_status = native2.getTest_status();
                }
                if (!TextUtils.isEmpty(native2.getTest_id())) {
                    test_id = native2.getTest_id();
                }

                if (native2.getAlgoId() > 0) {
                    algoId = native2.getAlgoId();
                }

                if(!TextUtils.isEmpty(native2.getRequest_id())){
                    request_id = native2.getRequest_id();
                }

                if(!TextUtils.isEmpty(native2.getOps_request_misc())){
                    ops_request_misc = native2.getOps_request_misc();
                }
            } else if (nodeBean instanceof NativeConvertExBean) {
                NativeConvertExBean native1 = (NativeConvertExBean) nodeBean;
                //原生数据类型特殊处理
                exposure_content = native1.getGoodsName();
                exposure_id = native1.getGoodsId();
                micro_component_link = native1.buildUrl();
                component_name = native1.getComponent_name();
                micro_component_sindex = native1.getPosition();
                micro_component_secondSindex = native1.getSecondSindex();

                if (!TextUtils.isEmpty(native1.getTest_status())) {
                    test_status = native1.getTest_status();
                }
                if (!TextUtils.isEmpty(native1.getTest_id())) {
                    test_id = native1.getTest_id();
                }

                if (native1.getAlgoId() > 0) {
                    algoId = native1.getAlgoId();
                }

                // For nodes flagged as goods, the goods id and name are also copied into the
                // commodity fields, which tracker emits only when hasCommodity is true.
                if (native1.isGoods()) {
                    commodity_id = String.valueOf(exposure_id);
                    commodity_name = exposure_content;
                }
            } else if (nodeBean instanceof MicroConvertExBean) {
                MicroConvertExBean convertExCampBean = (MicroConvertExBean) nodeBean;

                // Falls back to the image when the title is empty: title "" with image "a.png"
                // reports exposure_content "a.png".
                if (TextUtils.isEmpty(convertExCampBean.getTitle())) {
                    exposure_content = convertExCampBean.getImage();
                } else {
                    exposure_content = convertExCampBean.getTitle();
                }

                user_group_name = convertExCampBean.getUserGroupName();
                micro_component_link = convertExCampBean.buildUrl();

                // The id and the business fields are copied only when non-empty, through the same
                // setters callers use.
                if (!TextUtils.isEmpty(convertExCampBean.getId())) {
                    exposure_id = convertExCampBean.getId();
                }

                if (!TextUtils.isEmpty(convertExCampBean.getBusinessLine())) {
                    setBusiness_line(convertExCampBean.getBusinessLine());
                }

                if (!TextUtils.isEmpty(convertExCampBean.getResourceType())) {
                    setResourceType(convertExCampBean.getResourceType());
                }

                if (!TextUtils.isEmpty(convertExCampBean.getIsFree())) {
                    setIsFree(convertExCampBean.getIsFree());
                }

                if (convertExCampBean.getAlgoId() > 0) {
                    algoId = convertExCampBean.getAlgoId();
                }

                // Copied unconditionally, unlike the id and business fields above.
                micro_component_secondSindex = convertExCampBean.getMicroComponentSecondSindex();

            } else if (nodeBean instanceof MicroGroupBean) {
                MicroGroupBean microGroupBean = (MicroGroupBean) nodeBean;
                // Prefers title2 and falls back to title1; the chosen text becomes both
                // exposure_content and commodity_name, and the goods id fills both exposure_id and
                // commodity_id.
                String tmpTitle = microGroupBean.getTitle2();
                if (TextUtils.isEmpty(tmpTitle)) {
                    tmpTitle = microGroupBean.getTitle1();
                }
                exposure_content = tmpTitle;
                micro_component_link = microGroupBean.buildUrl();
                exposure_id = String.valueOf(microGroupBean.getGoodsId());
                commodity_id = String.valueOf(microGroupBean.getGoodsId());
                commodity_name = tmpTitle;
            } else if (nodeBean instanceof MicroImageBean) {
                MicroImageBean microImageBean = (MicroImageBean) nodeBean;
                if (TextUtils.isEmpty(microImageBean.getTitle())) {
                    exposure_content = microImageBean.getImage();
                } else {
                    exposure_content = microImageBean.getTitle();
                }
                user_group_name = microImageBean.getUserGroupName();
                micro_component_link = microImageBean.buildUrl();
                // exposure_id takes the image's data value only when it is non-empty; otherwise
                // any earlier id stays.
                if (!TextUtils.isEmpty(microImageBean.getData())) {
                    exposure_id = microImageBean.getData();
                }

                // A MicroTopBannerIconBean that reaches this branch keeps the link, id and user
                // group set above, but its name replaces the title or image as exposure_content.
                if (nodeBean instanceof MicroTopBannerIconBean) {
                    MicroTopBannerIconBean iconBean = (MicroTopBannerIconBean)nodeBean;
                    exposure_content = iconBean.getName();
                }

            } else if (nodeBean instanceof MicroGoodsBean) {
                MicroGoodsBean microGoodsBean = (MicroGoodsBean) nodeBean;
                // Tries title1, then title2, then name: title1 "" and title2 "Milk" give "Milk"
                // for both exposure_content and commodity_name.
                String tmpTitle = microGoodsBean.getTitle1();
                if (TextUtils.isEmpty(tmpTitle)) {
                    tmpTitle = microGoodsBean.getTitle2();
                }
                if (TextUtils.isEmpty(tmpTitle)) {
                    tmpTitle = microGoodsBean.getName();
                }
                exposure_content = tmpTitle;
                micro_component_link = microGoodsBean.buildUrl();
                exposure_id = String.valueOf(microGoodsBean.getGoodsId());
                commodity_id = String.valueOf(microGoodsBean.getGoodsId());
                commodity_name = tmpTitle;

                // Test and algo values are copied only when non-null; String.valueOf turns the
                // test values into text, and a non-null algoId is unboxed into the long field even
                // when it is 0 or negative.
                if(microGoodsBean.getTestStatus() != null){
                    test_status = String.valueOf(microGoodsBean.getTestStatus());
                }
                if(microGoodsBean.getTestId() != null){
                    test_id = String.valueOf(microGoodsBean.getTestId());
                }

                if(microGoodsBean.getAlgoId() != null){
                    algoId = microGoodsBean.getAlgoId();
                }
            } else if (nodeBean instanceof MicroVideoBean) {
                MicroVideoBean microVideoBean = (MicroVideoBean) nodeBean;
                // Content is the src when present and the poster otherwise, but the exposure id is
                // always built from src.
                if (TextUtils.isEmpty(microVideoBean.getSrc())) {
                    exposure_content = microVideoBean.getPoster();
                } else {
                    exposure_content = microVideoBean.getSrc();
                }
                micro_component_link = microVideoBean.buildUrl();
                exposure_id = String.valueOf(microVideoBean.getSrc());
            } else if (nodeBean instanceof MicroPostBean) {
                MicroPostBean microPostBean = (MicroPostBean) nodeBean;
                // Title first, introduction when the title is empty; the post id becomes the
                // exposure id.
                if (TextUtils.isEmpty(microPostBean.getTitle())) {
                    exposure_content = microPostBean.getIntroduction();
                } else {
                    exposure_content = microPostBean.getTitle();
                }
                micro_component_link = microPostBean.buildUrl();
                exposure_id = String.valueOf(microPostBean.getPostId());
            } else if (nodeBean instanceof MicroKnowledgeBean) {
                MicroKnowledgeBean microKnowledgeBean = (MicroKnowledgeBean) nodeBean;
                // Name first, subtitle when the name is empty.
                if (TextUtils.isEmpty(microKnowledgeBean.getName())) {
                    exposure_content = microKnowledgeBean.getSubtitle();
                } else {
                    exposure_content = microKnowledgeBean.getName();
                }
                micro_component_link = microKnowledgeBean.buildUrl();
                exposure_id = String.valueOf(microKnowledgeBean.getId());
            } else if (nodeBean instanceof MicroBabyGuideBean) {
                MicroBabyGuideBean microBabyGuideBean = (MicroBabyGuideBean) nodeBean;
                exposure_content = microBabyGuideBean.getTitle();
                micro_component_link = microBabyGuideBean.buildUrl();
                exposure_id = String.valueOf(microBabyGuideBean.getPostId());
            } else if (nodeBean instanceof MicroDailyNewBean.DailyBean) {
                MicroDailyNewBean.DailyBean microDailyBean = (MicroDailyNewBean.DailyBean) nodeBean;
                // Daily items set only content and id; the link and other fields keep their
                // previous values.
                exposure_content = microDailyBean.getBackground();
                exposure_id = String.valueOf(microDailyBean.getGoodsId());
            } else if (nodeBean instanceof MicroRootNodeBean) {
                MicroRootNodeBean microRootNodeBean = (MicroRootNodeBean) nodeBean;
                // A root node changes only the form label and the user group.
                exposure_form = microRootNodeBean.getExposureForm();
                user_group_name = microRootNodeBean.getUserGroupName();
            } else if (nodeBean instanceof CollectKnow) {
                CollectKnow collectKnow = (CollectKnow) nodeBean;
                // Joins the two ids with an underscore, so category 3 and server id 17 give
                // "3_17".
                exposure_id = collectKnow.getCategoryId() + "_" + collectKnow.getServerId();
            } else if (nodeBean instanceof MicroBookBean) {
                MicroBookBean bookBean = (MicroBookBean)nodeBean;
                exposure_id = bookBean.getBookid();
                exposure_content = bookBean.getTitle();
            }

            // Returned for chaining whether or not a branch matched.
            return this;
        }

        public Builder setMicro_page_name(String micro_page_name) {
            this.micro_page_name = micro_page_name;
            return this;
        }

        public Builder setMicro_page_id(String micro_page_id) {
            this.micro_page_id = micro_page_id;
            return this;
        }

        public String getMicro_page_id() {
            return this.micro_page_id;
        }

        public Builder setMicro_cindex(int micro_cindex) {
            this.micro_cindex = micro_cindex;
            return this;
        }

        public Builder setMicro_cindex_background(int micro_cindex_background) {
            this.micro_cindex_background = micro_cindex_background;
            return this;
        }

        public Builder setComponent_name(String component_name) {
            this.component_name = component_name;
            return this;
        }

        public Builder setMicro_component_type(String micro_component_type) {
            this.micro_component_type = micro_component_type;
            return this;
        }

        public String getMicro_component_type() {
            return  micro_component_type;
        }

        public Builder setMicro_component_sindex(int micro_component_sindex) {
            this.micro_component_sindex = micro_component_sindex;
            return this;
        }

        public Builder setExposure_content(String exposure_content) {
            this.exposure_content = exposure_content;
            return this;
        }

        public String getExposure_content() {
            return this.exposure_content;
        }

        public String getExposure_id() {
            return this.exposure_id;
        }

        public int getMicro_cindex() {
            return this.micro_cindex;
        }

        public int getMicro_component_sindex() {
            return this.micro_component_sindex;
        }

        public Builder setExposure_content_link(String micro_component_link) {
            this.micro_component_link = micro_component_link;
            return this;
        }

        public Builder setExposure_id(String exposure_id){
            this.exposure_id = exposure_id;
            return this;
        }

        public Builder setBusiness_line(String business_line){
            this.business_line = business_line;
            return this;
        }

        public Builder setResourceType(String resourceType){
            this.resourceType = resourceType;
            return this;
        }

        public Builder setIsFree(String isFree){
            this.isFree = isFree;
            return this;
        }

        /**
         * hasCommodity adds time_length, commodity_id, commodity_name and the value of
         * LoginUtils.getUserId to the common fields.
         */
        public JSONObject tracker(boolean hasCommodity) {
            try {
                JSONObject object = new JSONObject();
                // With org.json, putting a null value leaves the key out, so unset string fields
                // among these unconditional keys are simply absent, while the int indexes always
                // appear and are 0 when never set.
                object.put("micro_page_name", micro_page_name);
                object.put("micro_page_id", micro_page_id);
                object.put("micro_cindex", micro_cindex);
                object.put("micro_cindex_background", micro_cindex_background);
                object.put("component_name", component_name);
                object.put("micro_component_type", micro_component_type);
                object.put("micro_component_sindex", micro_component_sindex);
                object.put("micro_component_secondSindex", micro_component_secondSindex);
                object.put("exposure_content", exposure_content);
                object.put("micro_component_link", micro_component_link);
                object.put("exposure_id", exposure_id);
                // Optional string keys are added only when non-empty, so an empty string and null
                // both omit the key.
                if(!TextUtils.isEmpty(test_status)){
                    object.put("test_status", test_status);
                }

                if(!TextUtils.isEmpty(test_id)){
                    object.put("test_id", test_id);
                }

                if (!TextUtils.isEmpty(user_group_name)) {
                    object.put("user_group_name", user_group_name);
                }

                if (!TextUtils.isEmpty(exposure_form)) {
                    object.put("exposure_form", exposure_form);
                }

                if(!TextUtils.isEmpty(business_line)){
                    object.put("business_line", business_line);
                }

                if(!TextUtils.isEmpty(resourceType)){
                    object.put("resourceType", resourceType);
                }

                if(!TextUtils.isEmpty(isFree)){
                    object.put("is_Free", isFree);
                }

                // algoId and search_time appear only when positive, so 0 reads as "not set".
                if(algoId > 0){
                    object.put("algoId", algoId);
                }

                if(!TextUtils.isEmpty(search_word)){
                    object.put("search_word", search_word);
                }

                if(search_time > 0){
                    object.put("search_time", search_time);
                }

                // The commodity values use the same null rule as the keys above, so a non-goods
                // node leaves commodity_id and commodity_name out.
                if (hasCommodity) {
                    object.put("time_length", time_length);
                    object.put("commodity_id", commodity_id);
                    object.put("commodity_name", commodity_name);
                    object.put("userid", LoginUtils.getUserId());
                }

                if(!TextUtils.isEmpty(request_id)){
                    object.put("request_id", request_id);
                }

                if(!TextUtils.isEmpty(ops_request_misc)){
                    object.put("ops_request_misc", ops_request_misc);
                }

                return object;
            } catch (Exception e) {

            }
            // Any exception while building is swallowed and null is returned instead, so callers
            // must check for null.
            return null;
        }


        /**
         * Debug text for the builder; micro_component_secondSindex, business_line, resourceType,
         * isFree and the request fields are not included.
         */
        @Override
        public String toString() {
            return "Builder{" +
                    "commodity_id='" + commodity_id + '\'' +
                    ", commodity_name='" + commodity_name + '\'' +
                    ", time_length='" + time_length + '\'' +
                    ", micro_page_name='" + micro_page_name + '\'' +
                    ", micro_page_id='" + micro_page_id + '\'' +
                    ", micro_cindex=" + micro_cindex +
                    ", micro_cindex_background=" + micro_cindex_background +
                    ", component_name='" + component_name + '\'' +
                    ", micro_component_type='" + micro_component_type + '\'' +
                    ", micro_component_sindex=" + micro_component_sindex +
                    ", user_group_name='" + user_group_name + '\'' +
                    ", exposure_content='" + exposure_content + '\'' +
                    ", micro_component_link='" + micro_component_link + '\'' +
                    ", exposure_id='" + exposure_id + '\'' +
                    ", test_status='" + test_status + '\'' +
                    ", test_id='" + test_id + '\'' +
                    ", algoId=" + algoId +
                    ", search_word='" + search_word + '\'' +
                    ", search_time=" + search_time +
                    ", exposure_form='" + exposure_form + '\'' +
                    '}';
        }
    }
}
