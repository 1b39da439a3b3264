/*
 * Hosts a shared WebView inside an ExpandableLayout and drives the expand and collapse controls
 * around it. The layout's callbacks swap the shadow, label and arrow, and they forward events to
 * the adapter's listener. Throttled taps on the operate bar call toggle. Each loadUrl first
 * reattaches the WebView obtained from BaseWebViewHolder, then asks that holder to load the url.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2.fragment.audio.audiotext;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.jsbridge.BaseWebViewHolder;
import com.dorrotor.base_lib.widget.ExpandableLayout;
import com.dorrotor.lib.audioplayer.R;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AudioTextViewHolder extends RecyclerView.ViewHolder {
    private ExpandableLayout expandableLayout;
    private BaseWebViewHolder webViewHolder;
    private AudioTextAdapter.OnAudioTextExpandListener listener;
    private LinearLayout collapseBottomLay;
    private View shadowBg;
    private TextView tvCollapse;
    private ImageView ivArrow;

    public AudioTextViewHolder(View itemView, BaseWebViewHolder webViewHolder, AudioTextAdapter.OnAudioTextExpandListener listener) {
        super(itemView);
        this.webViewHolder = webViewHolder;
        this.listener = listener;

        initView();
    }

    private void initView() {
        expandableLayout = itemView.findViewById(R.id.webView_container);
        collapseBottomLay = itemView.findViewById(R.id.collapse_bottom_lay);
        View collapseOperateLay = itemView.findViewById(R.id.collapse_operate_lay);
        shadowBg = itemView.findViewById(R.id.shadow_bg);
        tvCollapse = itemView.findViewById(R.id.tv_collapse);
        ivArrow = itemView.findViewById(R.id.iv_arrow);

        expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onShowExpandOperateLay() {
                // This only reveals the bottom bar; nothing in this class hides it again.
                if (collapseBottomLay.getVisibility() == View.GONE){
                    collapseBottomLay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onExpansionUpdate(float currentProgress, int state) {
                // State 0 restores the shadow, the expand label and the down arrow, then reports
                // onCollapse. State 3 clears the shadow and shows the collapse label with the up
                // arrow. Other states change nothing here.
                if (state == 0){
                    shadowBg.setVisibility(View.VISIBLE);
                    tvCollapse.setText(R.string.content_audio_text_expand);
                    ivArrow.setImageResource(R.drawable.ngmm_player_audio_text_arrow_down);

                    if (listener != null){
                        listener.onCollapse();
                    }
                }else if (state == 3){
                    shadowBg.setVisibility(View.GONE);
                    tvCollapse.setText(R.string.content_audio_text_collapse);
                    ivArrow.setImageResource(R.drawable.ngmm_player_audio_text_arrow_up);
                }
            }

            @Override
            public void onExpansionStart(int state) {
                // onExpansionStatus(true) fires only when an expansion starts with state 1.
                if (listener != null && state == 1){
                    listener.onExpansionStatus(true);
                }
            }

            @Override
            public void onExpansionEnd(int state) {
                // onExpansionStatus(false) fires only when an expansion ends with state 0.
                if (listener != null && state == 0){
                    listener.onExpansionStatus(false);
                }
            }
        });

        // throttleFirst passes the first tap and drops any others within the next 1000 ms, so a
        // quick double tap toggles once instead of expanding and collapsing again.
        RxView.clicks(collapseOperateLay)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        expandableLayout.toggle();
                    }
                });
    }


    private void initData(){
        WebView webView = webViewHolder.initUniqueWebViewInner(true);
        // Clearing the container first keeps a repeated loadUrl from stacking WebViews in it. If
        // the holder returns null, the container stays empty.
        expandableLayout.removeAllViews();
        if (webView != null){
            // The WebView is not focusable, so the page does not take focus from the surrounding
            // list.
            webView.setFocusable(false);
            expandableLayout.addView(webView);
        }
    }


    public void loadUrl(String url){
        // The view is attached before loading. Loading still goes through webViewHolder even when
        // no WebView was added.
        initData();
        webViewHolder.loadUrl(url);
    }
}
