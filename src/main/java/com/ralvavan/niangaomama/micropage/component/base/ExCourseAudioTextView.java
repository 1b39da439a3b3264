/*
 * Course audio text view that logs under the devtrace tag when it is attached to or detached from
 * a window. Each log holds the view data's exposure content, and the detach log also holds the
 * inherited comeInTime. Logging happens only when view data is set. The shorter constructors pass
 * null attributes and -1 as the style.
 */
package com.ralvavan.niangaomama.micropage.component.base;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrotor.base_lib.utils.nlog.NLog;

public class ExCourseAudioTextView extends MicroCourseAudioTextView {

    public ExCourseAudioTextView(Context context) {
        this(context, null);
    }

    public ExCourseAudioTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExCourseAudioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if( getViewData() != null ){
            NLog.info("devtrace", "AudioTextView onAttachedToWindow " + getViewData().getExposure_content());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if( getViewData() != null ){
            NLog.info("devtrace", "AudioTextView onDetachedFromWindow " + getViewData().getExposure_content()+" comingTime:"+comeInTime);
        }
    }
}
