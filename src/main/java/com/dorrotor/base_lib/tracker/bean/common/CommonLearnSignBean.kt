package com.dorrotor.base_lib.tracker.bean.common

import org.json.JSONObject

class CommonLearnSignBean {

    class Builder {
        /**
         * is1, is2 and is3 mark action, extra and fromType as set. The properties are public, so
         * assigning action directly without calling action() leaves is1 false, and build() drops
         * the value.
         */
        var is1 = false
        var is2 = false
        var is3 = false

        var action = ""
        var extra = ""
        var fromType = "";

        fun action(action: String): Builder {
            is1 = true;
            this.action = action
            return this
        }

        fun extra(extra: String): Builder {
            is2 = true;
            this.extra = extra
            return this
        }

        fun fromType(fromType: String): Builder {
            is3 = true;
            this.fromType = fromType
            return this
        }

        fun build(): JSONObject? {
            try {
                val builder = JSONObject()
                if (is1) {
                    builder.put("action", action)
                }
                if (is2) {
                    builder.put("extra", extra)
                }
                if (is3) {
                    // This key stays camelCase, unlike the snake_case keys in the other tracker
                    // beans.
                    builder.put("fromType", fromType)
                }
                return builder
            } catch (exception: Exception) {
                return null
            }
        }
    }

}
