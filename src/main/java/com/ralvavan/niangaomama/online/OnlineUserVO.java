/*
 * Holds the user id and a list of key/value entries that OnlineServiceImpl serializes with Gson
 * into the SDK's user data field. Field names therefore become JSON keys, and renaming them
 * changes what is sent.
 */
package com.ralvavan.niangaomama.online;

import java.util.List;

public class OnlineUserVO {
    private long userId;
    /**
     * Null until setUserList is called, so readers must handle a missing list.
     */
    private List<OnlineOfficialUserVO> userList;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<OnlineOfficialUserVO> getUserList() {
        return userList;
    }

    public void setUserList(List<OnlineOfficialUserVO> userList) {
        this.userList = userList;
    }

    @Override
    public String toString() {
        return "OnlineUserVO{" +
                "userId=" + userId +
                ", userList=" + userList +
                '}';
    }

    /**
     * One extra-data entry. Each constructor sets the key and exactly one of value or hidden,
     * leaving the other null.
     */
    public static class OnlineOfficialUserVO {
        private String key;
        private String value;
        /**
         * Boxed so that an unset flag stays null and is left out of Gson output, unlike a
         * primitive false.
         */
        private Boolean hidden;

        public OnlineOfficialUserVO(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public OnlineOfficialUserVO(String key, Boolean hidden) {
            this.key = key;
            this.hidden = hidden;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Boolean isHidden() {
            return hidden;
        }

        public void setHidden(Boolean hidden) {
            this.hidden = hidden;
        }

        @Override
        public String toString() {
            return "OnlineOfficialUserVO{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    ", hidden=" + hidden +
                    '}';
        }
    }

}
