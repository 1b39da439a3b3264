/*
 * A Toolbar whose left, centre and right slots are child views declared in its XML, not inflated
 * by the class, and onFinishInflate binds them, so every setter needs inflation to have finished.
 * Each slot holds alternative views, and the setters switch which one is visible: text or image on
 * the left and right; plain text, logo text or image in the centre; and a replaceable custom view
 * on the right. Clicks on the left and right zones are forwarded to one ItemClickListener, and
 * other setters handle the top padding, the divider and a tag.
 */
package com.dorrotor.base_lib.widget.title;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorrotor.base_lib.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class TitleBar extends Toolbar {

    private View mTopPadding;
    private View mLeftClickZone;
    private View mRightClickZone;

    private TextView mLeftText;
    private ImageView mLeftImg;

    private EmojiconTextView mCenterEmojText;
    private EmojiconTextView mCenterLogoEmojText;
    private ImageView mCenterImg;

    private TextView mRightText;
    private ImageView mRightImg;
    private FrameLayout mRightExpandContainer;

    private View mDividerView;

    private TextView mDistTag;

    private View rootView;

    /**
     * Both zone handlers read this at click time, so it can be set or replaced at any point; while
     * it is null, zone clicks do nothing.
     */
    private ItemClickListener mItemClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Sets the start inset used when a navigation button is present to zero, so the custom
        // left zone starts at the bar's edge.
        setContentInsetStartWithNavigation(0);
        //初始化布局控件
        initViews();
    }

    /**
     * Children are looked up by id, so the layout inside this bar must contain every id used here.
     * The click handlers sit on the two click zones, not on the text or image inside them.
     */
    private void initViews() {
        rootView = findViewById(R.id.ll_root);
        mTopPadding = findViewById(R.id.widget_view_title_top_padding);
        mLeftClickZone = findViewById(R.id.widget_view_title_left_click_zone);
        mLeftClickZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onLeftClick();
                }
            }
        });
        mRightClickZone = findViewById(R.id.widget_view_title_right_click_zone);
        mRightClickZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onRightClick();
                }
            }
        });
        mLeftText = findViewById(R.id.widget_view_title_left_text);
        mLeftImg = findViewById(R.id.widget_view_title_left_img);
        mCenterEmojText = findViewById(R.id.widget_view_title_center_text);
        mCenterLogoEmojText = findViewById(R.id.widget_view_title_center_logo_text);
        mCenterImg = findViewById(R.id.widget_view_title_center_img);
        mRightText = findViewById(R.id.widget_view_title_right_text);
        mRightImg = findViewById(R.id.widget_view_title_right_img);
        mDividerView = findViewById(R.id.widget_view_title_divider);
        mRightExpandContainer = findViewById(R.id.widget_view_title_right_expand_container);
        mDistTag = findViewById(R.id.base_distribution_tag_text);
    }

    public void setTopPaddingVisibility(int visibility) {
        mTopPadding.setVisibility(visibility);
    }

    public void setTopPaddingBackgroundColor(int color) {
        mTopPadding.setBackgroundColor(color);
    }

    /**
     * Switches the left slot to image mode and shows the drawable as the view's background. This
     * differs from setLeftImg, which sets the image content and leaves visibility alone.
     */
    public void setLeftOneImg(int res) {
        mLeftText.setVisibility(GONE);
        mLeftImg.setVisibility(VISIBLE);
        Drawable drawable = getResources().getDrawable(res);
        mLeftImg.setBackground(drawable);
    }

    public void setLeftOneImg(Drawable drawable) {
        mLeftText.setVisibility(GONE);
        mLeftImg.setVisibility(VISIBLE);
        mLeftImg.setBackground(drawable);
    }

    public void setCenterStr(int res) {
        setCenterStr(getResources().getString(res));
    }

    /**
     * Centre modes are exclusive: showing plain text hides both the image and the logo text.
     */
    public void setCenterStr(String str) {
        mCenterImg.setVisibility(GONE);
        mCenterLogoEmojText.setVisibility(GONE);
        mCenterEmojText.setVisibility(VISIBLE);
        mCenterEmojText.setText(str);
    }

    /**
     * Both arguments are colour resource ids, resolved here. The top padding and the root get the
     * same background, so the two areas match.
     */
    public void setTitleColorAndBgColor(int titleResId, int bgResId) {
        mCenterEmojText.setTextColor(getResources().getColor(titleResId));
        mTopPadding.setBackgroundColor(getResources().getColor(bgResId));
        rootView.setBackgroundColor(getResources().getColor(bgResId));
    }

    public void setRightStr(String str) {
        mRightImg.setVisibility(GONE);
        mRightText.setVisibility(VISIBLE);
        mRightText.setText(str);
    }

    /**
     * Does the same as setRightStr: it hides the right image and shows the text.
     */
    public void setRightText(String str) {
        mRightImg.setVisibility(GONE);
        mRightText.setVisibility(VISIBLE);
        mRightText.setText(str);
    }

    public void showTitleDivider(boolean show) {
        if (show) {
            mDividerView.setVisibility(VISIBLE);
        } else {
            mDividerView.setVisibility(GONE);
        }
    }

    /**
     * The width is in pixels, and a longer title is cut with an ellipsis at the end.
     */
    public void setMiddleTextMaxWidth(int width){
        mCenterEmojText.setMaxWidth(width);
        mCenterEmojText.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Disables the zone and both of its children so they can draw their disabled states. A
     * disabled zone also stops delivering onRightClick.
     */
    public void setRightClickZoneEnable(boolean result){
        mRightClickZone.setEnabled(result);
        mRightText.setEnabled(result);
        mRightImg.setEnabled(result);
    }

    public void setRightTextColor(int color){
        mRightText.setTextColor(color);
    }

    /**
     * Leaves visibility untouched, so the image only shows if the left image is already visible,
     * for example after setLeftOneImg.
     */
    public void setLeftImg(Drawable drawable){
        mLeftImg.setImageDrawable(drawable);
    }

    public void setLeftImg(int resId){
        mLeftImg.setImageResource(resId);
    }

    /**
     * As in setLeftOneImg, the drawable becomes the background of the right image, and the image
     * replaces the right text.
     */
    public void setRightImg(int resId) {
        mRightText.setVisibility(GONE);
        mRightImg.setVisibility(VISIBLE);
        Drawable drawable = getResources().getDrawable(resId);
        mRightImg.setBackground(drawable);
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void addRightExpandView(View v) {
        addRightExpandView(v, null);
    }

    /**
     * Hides the whole right click zone, so onRightClick no longer fires. It clears the container
     * first, so the container holds at most one custom view. With null params, addView is called
     * without params.
     */
    public void addRightExpandView(View v, FrameLayout.LayoutParams params) {
        mRightClickZone.setVisibility(GONE);
        mRightExpandContainer.setVisibility(VISIBLE);
        mRightExpandContainer.removeAllViews();
        if (params == null) {
            mRightExpandContainer.addView(v);
        } else {
            mRightExpandContainer.addView(v, params);
        }
    }

    public void showDistTag(boolean isShow) {
        if (isShow) {
            mDistTag.setVisibility(View.VISIBLE);
        } else {
            mDistTag.setVisibility(View.GONE);
        }
    }

    public interface ItemClickListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * An implementation that does nothing, so callers can override just the click they need.
     */
    public static class SimpleItemClickListener implements ItemClickListener {

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {

        }
    }
}
