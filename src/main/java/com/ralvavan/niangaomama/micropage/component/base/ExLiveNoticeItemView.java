package com.ralvavan.niangaomama.micropage.component.base;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrotor.base_lib.exposure.view.contract.ExViewContract;
import com.ralvavan.niangaomama.micropage.component.livenotice.widget.MicroLiveNoticeItemView;

/**
 * Live notice item view that implements ExViewContract, so recordExViewClick can read its view
 * data and trace the clicked node. The shorter constructors pass null attributes and -1 as the
 * style to the three-argument one.
 */
public class ExLiveNoticeItemView extends MicroLiveNoticeItemView implements ExViewContract {

    public ExLiveNoticeItemView(Context context) {
        this(context, null);
    }

    public ExLiveNoticeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExLiveNoticeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
