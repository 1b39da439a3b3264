/*
 * A plain View whose measured height is always derived from its width, whatever height its parent
 * proposes.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MicroFeedStreamVideoCoverView extends View {
    public MicroFeedStreamVideoCoverView(Context context) {
        super(context);
    }

    public MicroFeedStreamVideoCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MicroFeedStreamVideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // The width spec is passed on unchanged, while the height becomes an EXACTLY spec of width
        // / 1.78 with the fraction truncated. For example, 356 px gives 200 px, and 100 px gives
        // 56 (from 56.18).
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)((float)widthSize / 1.78f), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
