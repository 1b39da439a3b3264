/*
 * A vertical SmartRefresh header that shows an animated GIF, loaded with Glide, above a text label
 * naming the current refresh state. Sizes depend on ScreenUtils.isPad, which picks dimension
 * resources on tablets and fixed dp values otherwise. onStateChanged sets the label and notifies
 * an optional RefreshStateListener, the interface that NgmmRefreshHead also uses. The other header
 * callbacks do nothing, and onFinish returns 0, so there is no delay before the header retracts.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class NicoboxRefreshHead extends LinearLayout implements RefreshHeader {

    private ImageView imageView;
    private TextView textView;
    private RefreshStateListener listener;

    public NicoboxRefreshHead(Context context) {
        super(context);
        initView(context);
    }

    public NicoboxRefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NicoboxRefreshHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public NicoboxRefreshHead(Context context,
            RefreshStateListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        this.setGravity(Gravity.CENTER);
        this.setOrientation(VERTICAL);
        imageView = new ImageView(context);
        // The GIF is loaded once, here, and Glide plays it on its own regardless of the refresh
        // state.
        Glide.with(context)
                .asGif()
                .load(R.drawable.base_nicobox_gif_refresh)
                .into(imageView);

        boolean isPad = ScreenUtils.isPad(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.base_999999));
        // setTextSize(float) reads its argument as sp. Phones get 10 sp, and tablets get a size in
        // sp equal to the pixel value of dimen_5dp.
        textView.setTextSize(isPad ? getResources().getDimensionPixelOffset(R.dimen.dimen_5dp) : 10);

        final int imageSize = isPad ? getResources().getDimensionPixelOffset(R.dimen.dimen_24dp) : ScreenUtils.dp2px(24);
        // The image is square, and the label shares its height, with a width of 40 dp or
        // dimen_40dp.
        addView(imageView, imageSize, imageSize);

        final int textViewWidth = isPad ? getResources().getDimensionPixelOffset(R.dimen.dimen_40dp) : ScreenUtils.dp2px(40);
        addView(textView, textViewWidth, imageSize);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The label reads "pull to refresh" at pull start, "refreshing" while refreshing and
        // "refresh succeeded" on RefreshFinish; any other state leaves it unchanged. refreshFinish
        // is also sent when Refreshing begins, not only on cancel or the return to None.
        switch (newState) {
            case PullDownToRefresh:
                textView.setText("下拉刷新");
                if (listener != null) {
                    listener.refreshStart();
                }
                break;
            case PullDownCanceled:
            case None:
                if (listener != null) {
                    listener.refreshFinish();
                }
                break;
            case Refreshing:
                textView.setText("刷新中");
                if (listener != null) {
                    listener.refreshFinish();
                }
                break;
            case RefreshFinish:
                textView.setText("刷新成功");
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * refreshStart is called when a pull begins, and refreshFinish on cancel, on idle and when
     * refreshing starts.
     */
    public interface RefreshStateListener {
        void refreshStart();

        void refreshFinish();
    }
}
