/*
 * Shows a full-screen dialog with a transparent background whose image and link come from a JSON
 * config, picked by show style and read from shared preferences. Set the style, dismiss listener
 * and tracker through the chained setters before show, because onCreate reads the style while it
 * builds the view. The parsed config is kept in seriesDialogInfoBean, which the click handlers and
 * tracker callbacks then share. An image tap opens the generated mini-program URL when there is
 * one, or else the config's data link. A tap on close or on the backdrop dismisses the dialog and
 * reports a close.
 */
package com.dorrotor.base_lib.net.seriescourse;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.bean.AppSeriesDialogBean;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.utils.microprogram.MicroProgramUtil;

import io.reactivex.functions.Consumer;

public class SeriesTeacherDialog extends Dialog {

    /**
     * Show-style codes for setShowStyle, each picking which stored config showDialogView reads.
     * Any other value leaves the config string empty.
     */
    public static final int MATH = 1;
    public static final int ASSEMBLING = 2;
    public static final int ART = 3;

    private RelativeLayout flContainer;
    private ImageView ivImage;
    private ImageView ivClose;
    private Context mContext;
    private TeacherDialogDismissListener mListener;
    private int showStyle;
    private AppSeriesDialogBean.SeriesDialogInfoBean seriesDialogInfoBean;
    /**
     * Mini-program URL built from the config. While it is empty, an image tap falls back to the
     * config's data link.
     */
    private String jumpUrl;
    private TeacherDialogTracker tracker;

    public SeriesTeacherDialog(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_series_dialog_teacher);
        setCanceledOnTouchOutside(true);
        // The window fills the screen and is transparent, so flContainer covers the whole screen
        // and its tap handler works as the backdrop close.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Views must be looked up before listeners attach to them and before initData resizes
        // ivImage.
        initView();

        initListener();

        initData();
    }

    @Override
    public void show() {
        // On first display super.show runs onCreate, which parses the config, so
        // seriesDialogInfoBean is set before the show is tracked. A null config skips tracking.
        super.show();
        if (tracker != null && seriesDialogInfoBean != null) {
            tracker.onShowTrack(seriesDialogInfoBean);
        }
    }

    private void initListener() {
        RxHelper.viewClick(ivClose, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Dismisses first, then reports the close while the bean is still held.
                dismiss();
                if (tracker != null && seriesDialogInfoBean != null) {
                    tracker.onCloseTrack(seriesDialogInfoBean);
                }
            }
        });

        // The backdrop container does the same as the close button, so a tap outside the image
        // counts as a close.
        RxHelper.viewClick(flContainer, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                dismiss();
                if (tracker != null && seriesDialogInfoBean != null) {
                    tracker.onCloseTrack(seriesDialogInfoBean);
                }
            }
        });

        RxHelper.viewClick(ivImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // An image tap navigates without dismissing the dialog, then reports a click.
                skipTeacherUrl();
                if (tracker != null && seriesDialogInfoBean != null) {
                    tracker.onClickTrack(seriesDialogInfoBean);
                }
            }
        });
    }

    private void skipTeacherUrl() {
        // A non-empty data link is required even when jumpUrl is set, so a config that has only
        // mini-program fields opens nothing.
        if (seriesDialogInfoBean != null && !TextUtils.isEmpty(seriesDialogInfoBean.getData())) {
            H5LinkSkipper.newInstance()
                    .skip(TextUtils.isEmpty(jumpUrl)?seriesDialogInfoBean.getData():jumpUrl);
        }
    }


    private void initView() {
        flContainer = findViewById(R.id.fl_container);
        ivImage = findViewById(R.id.iv_image);
        ivClose = findViewById(R.id.iv_close);
    }

    private void initData() {
        showDialogView();
    }


    public SeriesTeacherDialog setShowStyle(int showStyle) {
        this.showStyle = showStyle;
        return this;
    }

    public SeriesTeacherDialog setDismissListener(TeacherDialogDismissListener listener) {
        mListener = listener;
        return this;
    }

    public SeriesTeacherDialog setTeacherDialogTracker(TeacherDialogTracker teacherDialogTracker) {
        this.tracker = teacherDialogTracker;
        return this;
    }

    private void showDialogView() {
        // Any style other than MATH, ASSEMBLING or ART leaves this empty, and the null checks
        // below cover a parse that yields nothing.
        String config = "";
        if (showStyle == MATH) {
            config = SharePreferenceUtils.getAppMathDialogConfig();
        } else if (showStyle == ASSEMBLING) {
            config = SharePreferenceUtils.getAppAssemblingDialogConfig();
        } else if(showStyle == ART) {
            config = SharePreferenceUtils.getAppArtDialogConfig();
        }

        AppSeriesDialogBean.SeriesDialogInfoBean seriesDialogInfo = JSONUtils.parseObject(config, AppSeriesDialogBean.SeriesDialogInfoBean.class);

        // A mini-program URL is built only when both the app id and the link are non-empty, and
        // otherwise jumpUrl is left unchanged.
        if(seriesDialogInfo != null &&
                !TextUtils.isEmpty(seriesDialogInfo.getWxappId()) &&
                !TextUtils.isEmpty(seriesDialogInfo.getWxappLink())) {
            jumpUrl = MicroProgramUtil.generateMicroUrl(seriesDialogInfo.getWxappLink(), seriesDialogInfo.getWxappId());
        }

        // Stored even when null, which turns off tracking and makes image taps do nothing.
        seriesDialogInfoBean = seriesDialogInfo;

        if (seriesDialogInfo != null) {
            if (!TextUtils.isEmpty(seriesDialogInfo.getImg())) {
                // image size is encoded in the url; the dialog shows it at half size when it fits
                int[] imageWidthAndHeight = PictureUtils.handlerImageInfo(seriesDialogInfo.getImg());
                // Resizes only when both dimensions could be read and neither is zero; otherwise
                // the layout's own size stays.
                if (imageWidthAndHeight != null && imageWidthAndHeight.length == 2 &&
                        imageWidthAndHeight[0] != 0 && imageWidthAndHeight[1] != 0) {

                    // Halves each value and treats it as dp before converting to pixels. Example:
                    // 800x400 becomes 400x200 dp.
                    int imageWidth = ScreenUtils.dp2px(imageWidthAndHeight[0]/2);
                    int imageHeight = ScreenUtils.dp2px(imageWidthAndHeight[1]/2);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();

                    // The size is applied only when it is under 624x320 dp; larger images keep the
                    // layout params. Example: 400x200 dp passes, while 1400x700 (700x350 dp) does
                    // not.
                    if (imageWidth < ScreenUtils.dp2px(624) && imageHeight < ScreenUtils.dp2px(320)) {
                        layoutParams.height = imageHeight;
                        layoutParams.width = imageWidth;
                    }
                }
                // Loads the image whether or not the size was applied.
                Glide.with(mContext)
                        .load(seriesDialogInfo.getImg())
                        .into(ivImage);
            }

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after every dismiss path, including the close button, backdrop taps and touches
        // outside.
        mListener.dismiss();
    }

    /**
     * Callback that dismiss invokes each time the dialog closes.
     */
    public interface TeacherDialogDismissListener {

        void dismiss();
    }

    /**
     * Tracking hooks, each given the parsed config. None of them fire while the config is null.
     */
    public interface TeacherDialogTracker {
        void onShowTrack(AppSeriesDialogBean.SeriesDialogInfoBean bean);

        void onClickTrack(AppSeriesDialogBean.SeriesDialogInfoBean bean);

        void onCloseTrack(AppSeriesDialogBean.SeriesDialogInfoBean bean);
    }
}
