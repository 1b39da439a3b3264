// Stand-in for the Aliyun SLS Android log client (com.aliyun.sls.android.sdk), written from the app's calls.
package com.aliyun.sls.android.sdk.core.auth;

/** An access key id and secret given in plain text. Nothing is signed with them here. */
public class PlainTextAKSKCredentialProvider {

    private final String accessKeyId;
    private final String accessKeySecret;

    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }
}
