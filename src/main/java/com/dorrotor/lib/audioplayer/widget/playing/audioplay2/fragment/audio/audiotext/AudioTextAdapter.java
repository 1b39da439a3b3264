/*
 * Shows an expandable web page as a single vlayout row whenever a url is set. Each
 * AudioTextViewHolder it creates receives the shared BaseWebViewHolder and the expand listener.
 * Binding loads the current url into the holder. setUrl only stores the value, so the row appears,
 * disappears or reloads only when the list next queries the count and rebinds.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.audiotext;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.jsbridge.BaseWebViewHolder;
import com.dorrotor.lib.audioplayer.R;

public class AudioTextAdapter extends DelegateAdapter.Adapter<AudioTextViewHolder>{
    private Context mContext;
    private String url;
    /**
     * preUrl and preHolder record the last url that was loaded and the holder it went into.
     * Together they decide whether a bind can skip the reload.
     */
    private String preUrl;
    private AudioTextViewHolder preHolder;
    private BaseWebViewHolder webViewHolder;

    private OnAudioTextExpandListener listener;

    public interface OnAudioTextExpandListener{
        void onExpansionStatus(boolean isExpand);
        void onCollapse();
    }

    public AudioTextAdapter(Context context, BaseWebViewHolder webViewHolder) {
        this.mContext = context;
        this.webViewHolder = webViewHolder;
    }

    public void setOnAudioTextExpandListener(OnAudioTextExpandListener listener){
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public AudioTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ngmm_player_audio_text_webview, parent, false);
        // The listener is handed over when the holder is created, so setOnAudioTextExpandListener
        // must run before the first holder is made for the holder to receive it.
        return new AudioTextViewHolder(view,webViewHolder,listener);
    }

    @Override
    public void onBindViewHolder(AudioTextViewHolder holder, int position) {
        // Skips reloading when the same non-empty url is already loaded in this holder. For example, rebinding
        // after a scroll keeps the current page instead of fetching it again.
        if (!TextUtils.isEmpty(preUrl) && TextUtils.equals(preUrl,url) && holder == preHolder){
            return;
        }
        holder.loadUrl(url);
        preUrl = url;
        preHolder = holder;
    }

    @Override
    public int getItemCount() {
        // An empty or null url gives zero rows, which hides the web page entirely.
        return !TextUtils.isEmpty(url) ? 1 : 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
