/*
 * Collects push-notification tracking fields through a fluent builder and turns them into a
 * JSONObject. Each setter stores its value and sets a matching flag. build() writes only the
 * flagged fields, under snake_case keys, so a field that was never set is left out rather than
 * sent as an empty string. build() does not reset the flags, so a reused builder keeps the fields
 * from earlier builds.
 */
package com.dorrotor.base_lib.tracker.bean.common

import org.json.JSONObject

class CommonAppPushBean {

    class Builder {
        /**
         * There is one flag per field. A flag stays true once its setter has run, even if the
         * value passed was empty.
         */
        private var pushStatusSet = false
        private var pushIdSet = false
        private var pushTitleSet = false
        private var pushContentSet = false
        private var pushLabelSet = false
        private var pushLabelIdSet = false
        private var pushLinkSet = false

        private var pushStatus = ""
        private var pushId = ""
        private var pushTitle = ""
        private var pushContent = ""
        private var pushLabel = ""
        private var pushLabelId = ""
        private var pushLink = ""

        /**
         * 推送状态
         */
        fun pushState(pushStatus: String): Builder {
            // The setter is named pushState, but the value it sets is written under the key
            // push_status.
            pushStatusSet = true
            this.pushStatus = pushStatus
            return this
        }

        /**
         * 推送id
         */
        fun pushId(pushId: String): Builder {
            pushIdSet = true
            this.pushId = pushId
            return this
        }

        /**
         * 推送标题
         */
        fun pushTitle(pushTitle: String): Builder {
            pushTitleSet = true
            this.pushTitle = pushTitle
            return this
        }

        /**
         * 推送内容
         */
        fun pushContent(pushContent: String): Builder {
            pushContentSet = true
            this.pushContent = pushContent
            return this
        }

        /**
         * 推送标签
         */
        fun pushLabel(pushLabel: String): Builder {
            pushLabelSet = true
            this.pushLabel = pushLabel
            return this
        }

        /**
         * 推送标签id
         */
        fun pushLabelId(pushLabelId: String): Builder {
            pushLabelIdSet = true
            this.pushLabelId = pushLabelId
            return this
        }

        /**
         * 推送链接
         */
        fun pushLink(pushLink: String): Builder {
            pushLinkSet = true
            this.pushLink = pushLink
            return this
        }

        /**
         * Returns an empty object, not null, when no setter has been called. A null result comes
         * only from an exception raised while filling the object.
         */
        fun build(): JSONObject? {
            try {
                val builder = JSONObject()

                // Example: after pushId("7").pushTitle(""), build() gives
                // {"push_id":"7","push_title":""}, because the empty title still counts as set.
                if (pushStatusSet) {
                    builder.put("push_status", pushStatus)
                }
                if (pushIdSet) {
                    builder.put("push_id", pushId)
                }
                if (pushTitleSet) {
                    builder.put("push_title", pushTitle)
                }
                if (pushContentSet) {
                    builder.put("push_content", pushContent)
                }
                if (pushLabelSet) {
                    builder.put("push_label", pushLabel)
                }
                if (pushLabelIdSet) {
                    builder.put("push_label_id", pushLabelId)
                }
                if (pushLinkSet) {
                    builder.put("push_link", pushLink)
                }
                return builder
            } catch (exception: Exception) {
                return null
            }
        }
    }

}
