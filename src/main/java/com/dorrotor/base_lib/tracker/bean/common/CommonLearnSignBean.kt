package com.dorrotor.base_lib.tracker.bean.common

import org.json.JSONObject

class CommonLearnSignBean {

    class Builder {
        /**
         * The has* flags mark action, extra and fromType as set. The properties are public, so
         * assigning action directly without calling action() leaves hasAction false, and build() drops
         * the value.
         */
        var hasAction = false
        var hasExtra = false
        var hasFromType = false

        var action = ""
        var extra = ""
        var fromType = "";

        fun action(action: String): Builder {
            hasAction = true;
            this.action = action
            return this
        }

        fun extra(extra: String): Builder {
            hasExtra = true;
            this.extra = extra
            return this
        }

        fun fromType(fromType: String): Builder {
            hasFromType = true;
            this.fromType = fromType
            return this
        }

        fun build(): JSONObject? {
            try {
                val builder = JSONObject()
                if (hasAction) {
                    builder.put("action", action)
                }
                if (hasExtra) {
                    builder.put("extra", extra)
                }
                if (hasFromType) {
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
