package com.belrovex.completedictionary.wxapi;

import com.ralvavan.niangaomama.wxapi.activity.BaseWXEntryActivity;

/**
 * The WeChat SDK sends login, share and "show message" results to
 * &lt;application id&gt;.wxapi.WXEntryActivity; the handling is in BaseWXEntryActivity.
 */
public class WXEntryActivity extends BaseWXEntryActivity {
}
