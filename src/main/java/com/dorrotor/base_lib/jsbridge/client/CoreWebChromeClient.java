/*
 * Bridges the X5 WebView's chrome callbacks to an OnWebViewChromeListener, passing progress and
 * full-screen video straight through. File requests come in two forms, a single-Uri callback from
 * openFileChooser or a Uri-array callback from onShowFileChooser. Whichever arrives is stored and
 * the other cleared, so one request is pending at a time. The host activity must route the
 * chooser's result into onActivityResult, which builds the Uri array from the result intent and
 * then answers and releases the pending callback.
 */
package com.dorrotor.base_lib.jsbridge.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorrotor.base_lib.jsbridge.listener.OnWebViewChromeListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The chrome client of the web container: hands progress, full-screen video and file choosing to
 * the listener, and gives the chosen files (onActivityResult) back to the page.
 */
public class CoreWebChromeClient extends WebChromeClient {

    /**
     * The file types the file chooser offers
     */
    public static String mUploadableFileTypes = "*/*";

    private OnWebViewChromeListener chromeListener;
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    public CoreWebChromeClient(OnWebViewChromeListener chromeListener) {
        this.chromeListener = chromeListener;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        chromeListener.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        chromeListener.onShowCustomView(view, customViewCallback);
    }

    @Override
    public void onHideCustomView() {
        chromeListener.onHideCustomView();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        this.uploadFile = uploadFile;
        // Clearing the array callback keeps onActivityResult from answering an older request in
        // the other form.
        this.uploadFiles = null;
        chromeListener.onShowFileChooser(uploadFile, null, false);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFiles, FileChooserParams params) {
        this.uploadFile = null;
        this.uploadFiles = uploadFiles;
        boolean allowMultiple = params != null && params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
        // Under the WebView contract, a true return means the chooser is handled and the stored
        // callback must be answered later through onActivityResult.
        return chromeListener.onShowFileChooser(null, uploadFiles, allowMultiple);
    }

    /**
     * The result of the file chooser: the chosen files, or none when it was cancelled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // requestCode is not examined, so the activity must pass only file-chooser results here; a
        // cancelled or empty result leaves results null.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // ClipData takes precedence because a multi-select result lists each Uri there, e.g.
            // three picked images give an array of three.
            if (intent.getClipData() != null) {
                results = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < results.length; i++) {
                    results[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                results = new Uri[]{intent.getData()};
            }
        }
        // Each pending callback is answered once and then nulled, so a second result cannot reach
        // the page again.
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(results);
            uploadFiles = null;
        }
        if (uploadFile != null) {
            // The single-Uri form receives only the first chosen Uri, or null when the chooser was
            // cancelled.
            uploadFile.onReceiveValue(results == null ? null : results[0]);
            uploadFile = null;
        }
    }
}
