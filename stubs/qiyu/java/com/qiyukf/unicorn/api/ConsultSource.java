// Stand-in for the Qiyu (NetEase) customer-service SDK "Unicorn" (com.qiyukf.unicorn), written from the app's calls.
package com.qiyukf.unicorn.api;

import java.util.List;

/** Where a service session was opened from, and what the session offers. */
public class ConsultSource {

    public final String sourceUrl;
    public final String sourceTitle;
    public final String custom;

    public List<QuickEntry> quickEntryList;

    public int vipLevel;

    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
