/*
 * Serializable snapshot of app, user and client details, built only through the nested Builder.
 * The private constructor copies every builder field, so each setter that was called shows up in
 * the built object. Unset fields keep Java defaults: 0, false or null. The fields are
 * package-private and have no accessors, so only code in the same package can read them.
 */
package com.ralvavan.android.flutterx.bean;

import java.io.Serializable;

public class AppInfo implements Serializable {
    /**
     * Fields are not final, but no setters exist, so after build only same-package code can change
     * them.
     */
    long userId;
    String accessToken;
    String avatar;
    String nickName;
    int serverEnv;
    String systemVersion;
    String clientVersion;
    String clientToken;
    String platform;
    boolean isDebug;
    boolean isShowDebugTool;
    boolean isDistRole;
    String localhost;
    String appName;
    int visitorMode;
    boolean isPad; //是否平板

    /**
     * 私有化构造函数
     */
    private AppInfo(Builder builder) {
        // Each new field needs three entries to work: a field here, a builder field with setter,
        // and a copy line in this constructor. Without the copy line it silently stays at its
        // default.
        this.userId = builder.userId;
        this.accessToken = builder.accessToken;
        this.avatar = builder.avatar;
        this.nickName = builder.nickName;
        this.serverEnv = builder.serverEnv;
        this.systemVersion = builder.systemVersion;
        this.clientVersion = builder.clientVersion;
        this.clientToken = builder.clientToken;
        this.platform = builder.platform;
        this.isDebug = builder.isDebug;
        this.isShowDebugTool = builder.isShowDebugTool;
        this.isDistRole = builder.isDistRole;
        this.localhost = builder.localhost;
        this.appName = builder.appName;
        this.visitorMode = builder.visitorMode;
        this.isPad = builder.isPad;
    }

    /**
     * Builder fields start at Java defaults, so calling build with no setters gives userId 0, all
     * strings null and all flags false.
     */
    public static final class Builder {
        private long userId;
        private String accessToken;
        private String avatar;
        private String nickName;
        private int serverEnv;
        private String systemVersion;
        private String clientVersion;
        private String clientToken;
        private String platform;
        private boolean isDebug;
        private boolean isShowDebugTool;
        private boolean isDistRole;
        private String localhost;
        private String appName;
        private int visitorMode;
        private boolean isPad;

        public Builder() {
        }

        /**
         * Every setter returns this for chaining. Calling the same setter twice keeps only the
         * last value.
         */
        public Builder userId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder serverEnv(int serverEnv) {
            this.serverEnv = serverEnv;
            return this;
        }

        public Builder systemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
            return this;
        }

        public Builder clientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
            return this;
        }

        public Builder clientToken(String clientToken) {
            this.clientToken = clientToken;
            return this;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder isShowDebugTool(boolean isShowDebugTool) {
            this.isShowDebugTool = isShowDebugTool;
            return this;
        }

        public Builder isDistRole(boolean isDistRole) {
            this.isDistRole = isDistRole;
            return this;
        }

        public Builder isPad(boolean isPad) {
            this.isPad = isPad;
            return this;
        }

        public Builder localhost(String localhost) {
            this.localhost = localhost;
            return this;
        }

        public Builder visitorMode(int visitorMode) {
            this.visitorMode = visitorMode;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public AppInfo build() {
            // Each build gives a new object with the current values. For example,
            // userId(1).build() followed by userId(2).build() yields two objects holding 1 and 2,
            // and the builder can go on being reused.
            return new AppInfo(this);
        }
    }
}
