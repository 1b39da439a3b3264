/*
 * Shows one book cover in a pile, with an optional badge and a play icon, all taken from an
 * inflated layout. init loads the cover through Glide, falling back to a fixed image when the item
 * has no cover, and sets the badge from the section flag. initMeasure resizes the inflated root.
 * showPlay and hidePlayButton switch the play icon through a post, and skip calls that repeat the
 * state last asked for. setAlpha fades only the three images.
 */
package com.ralvavan.niangaomama.micropage.component.weekbook.style_b.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.exposure.view.ExFrameLayout;
import com.dorrotor.base_lib.net.res.week_book.WeekBookRes;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.ralvavan.niangaomama.library.R;

public class PileItemView extends ExFrameLayout {


    public static String tag = "PileItemView";

    public int offsetX;

    private ImageView ivBookCover;
    private ImageView ivBookPlay;
    private ImageView ivNewFlag;
    /**
     * Last play-icon visibility that was asked for, seeded from the layout's own value in the
     * constructor. It can run ahead of the real view state until the posted change runs.
     */
    private int playVisibility;

    public PileItemView(Context context) {
        this(context, null);
    }

    public PileItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.library_micro_layout_weekbox_item_styleb, this);
        ivBookCover = findViewById(R.id.iv_book_cover_micro_weekBook_styleB);
        ivBookPlay = findViewById(R.id.iv_book_play_micro_weekBook_styleB);
        ivNewFlag = findViewById(R.id.iv_new_flag);
        playVisibility = ivBookPlay.getVisibility();
    }

    /**
     * Does not call super, so the frame's own alpha stays unchanged and only the three child
     * images fade.
     */
    @Override
    public void setAlpha(float alpha) {
        ivBookCover.setAlpha(alpha);
        ivNewFlag.setAlpha(alpha);
        ivBookPlay.setAlpha(alpha);
    }

    public void init(WeekBookRes.ResponseListItem item, boolean firstSection) {
        //控制新品角标
        String url = item.getCategoryFrontCover();
        // TextUtils.isEmpty treats null and "" the same, so either case gets the fallback cover.
        if (TextUtils.isEmpty(url)) {
            url = "https://static.example/a9da295fbf514b12d8e4576290356b2f-w177_h240.png";
        }
        Glide.with(getContext()).load(url)
                .apply(GlideHelper.getNormalOptions(getContext())).into(ivBookCover);
        // INVISIBLE rather than GONE keeps the badge's space, so the cover layout does not shift
        // between sections.
        ivNewFlag.setVisibility(firstSection ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Expects the inflated layout to be child 0 with FrameLayout params. Any other params type
     * makes the cast throw.
     */
    public void initMeasure(int width, int height) {
        View view = getChildAt(0);

        FrameLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public void showPlay(){
        // Visibility is applied in a post. The early return only skips calls when the last
        // requested state already matches.
        if (playVisibility == View.VISIBLE) return;
        playVisibility = View.VISIBLE;

        PileItemView.this.post(() -> ivBookPlay.setVisibility(View.VISIBLE));
    }

    public void hidePlayButton(){
        // Mirrors showPlay. Hiding uses INVISIBLE, so the icon keeps its place in the layout.
        if (playVisibility == View.INVISIBLE) return;
        playVisibility = View.INVISIBLE;

        PileItemView.this.post(() -> ivBookPlay.setVisibility(View.INVISIBLE));
    }

}
