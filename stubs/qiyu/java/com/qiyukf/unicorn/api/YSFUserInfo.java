// Stand-in for the Qiyu (NetEase) customer-service SDK "Unicorn" (com.qiyukf.unicorn), written from the app's calls.
package com.qiyukf.unicorn.api;

/** The signed-in user as the service staff see them: an id and a JSON array of shown fields. */
public class YSFUserInfo {

    public String userId;

    public String data;
}
