package com.belrovex.completedictionary.wxapi;

import com.ralvavan.niangaomama.wxapi.activity.BaseWXPayEntryActivity;

/**
 * The WeChat SDK sends pay results to &lt;application id&gt;.wxapi.WXPayEntryActivity; the handling
 * (hand-over to Ping++ or the WeChat pay listener) is in BaseWXPayEntryActivity.
 */
public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
