/*
 * Presents a WeChat share prompt with a header image, a title and two description lines, then
 * shares the stored ShareLinkParams to a chat or to the timeline. Instances are made through
 * Builder, whose build copies every setting into the new dialog. onCreate runs on first show,
 * reads fromType to choose a layout and window position, then binds views, click listeners and
 * text in that order. A share goes through the ARouter-injected IWXService with this dialog as its
 * result listener. The success or failure result is forwarded to the caller's ShareListener before
 * the dialog closes.
 */
package com.dorrotor.base_lib.widget.sharefree;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;

/**
 * function：分享弹窗
 */

public class FreeShareLearnDialog extends Dialog implements View.OnClickListener, IWXService.ShareListener{

    private ShareLinkParams shareLinkParams;
    private int fromType;//1：早学布局，底部弹出；其他：知识布局，居中

    private String bitmapUrl;
    private String title;
    private String desc1;
    private String desc2;

    private ShareListener shareListener;

    /**
     * Set by the ARouter inject call in the constructor (/library/wx); sharing is skipped while it
     * is null.
     */
    @Autowired(name = "/library/wx")
    IWXService wxService;

    protected FreeShareLearnDialog(Context context) {
        // Being protected, this constructor is reached from outside the package and its subclasses
        // only through Builder. The inject call fills wxService before any click can reach
        // shareLinkToWX.
        super(context, R.style.BaseShareDialog);

        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromType is read here, so it must be set before the first show; Builder.build sets it
        // right after construction. A value of 1 picks the early-learn layout, and any other
        // value, including the default 0, picks the knowledge layout.
        if(fromType == 1) {
            setContentView(R.layout.base_dialog_free_share_learn_earlylearn);
        } else {
            setContentView(R.layout.base_dialog_free_share_learn_knowledge);
        }

        initWindow(fromType);

        initView();
        initListener();
        initData();
    }

    private void initWindow(int fromType) {
        Window window = getWindow();
        if(fromType == 1) {
            // Bottom-sheet style: the window is pinned to the bottom and stretched to full width.
            // The centered branch keeps the window's existing width.
            if(window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        } else {
            if(window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
    }

    private ImageView ivHead;
    private TextView tvTitle;
    private TextView tvDesc1;
    private TextView tvDesc2;

    private ImageView ivSession, ivTimeline, ivClose;
    private LinearLayout llSession, llTimeline;
    private void initView() {
        ivHead = findViewById(R.id.rciv_free_share_head);
        tvTitle = findViewById(R.id.tv_free_share_title);
        tvDesc1 = findViewById(R.id.tv_free_share_desc1);
        tvDesc2 = findViewById(R.id.tv_free_share_desc2);

        ivSession = findViewById(R.id.iv_free_share_session);
        llSession = findViewById(R.id.ll_free_share_session);
        ivTimeline = findViewById(R.id.iv_free_share_timeline);
        llTimeline = findViewById(R.id.ll_free_share_timeline);

        ivClose = findViewById(R.id.iv_free_share_close);
    }

    private void initListener() {
        // The null checks let a layout that lacks one of these ids still work; that view simply
        // gets no listener.
        if(llSession != null) {
            llSession.setOnClickListener(this);
        }
        if(llTimeline != null) {
            llTimeline.setOnClickListener(this);
        }
        if(ivClose != null) {
            ivClose.setOnClickListener(this);
        }
    }

    private void initData() {
        // Before Glide loads the image, the URL is passed through AliOssPhotoUtils.limitWidthSize
        // with 70dp converted to pixels. Null or empty strings leave the layout's own content in
        // place.
        if(!TextUtils.isEmpty(bitmapUrl) && ivHead != null) {
            Glide.with(getContext()).load(AliOssPhotoUtils.limitWidthSize(bitmapUrl, ScreenUtils.dp2px(70)))
                    .apply(GlideHelper.getNormalOptions(getContext())).into(ivHead);
        }
        if(!TextUtils.isEmpty(title) && tvTitle != null) {
            tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(desc1) && tvDesc1 != null) {
            tvDesc1.setText(desc1);
        }
        if(!TextUtils.isEmpty(desc2) && tvDesc2 != null) {
            tvDesc2.setText(desc2);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.iv_free_share_close) {
            this.dismiss();
        } else if(viewId == R.id.ll_free_share_session) {//scene_session
            // Scene 0 is the chat session and scene 1 is the timeline, matching the two button
            // ids. The caller's scene callback fires as soon as shareLinkToWX returns, whether or
            // not a share was started, since that method returns early when wxService or
            // shareLinkParams is null.
            shareLinkToWX(0);
            if(shareListener != null) {
                shareListener.shareWXSceneSession();
            }
        } else if(viewId == R.id.ll_free_share_timeline) {//scene_timeline
            shareLinkToWX(1);
            if(shareListener != null) {
                shareListener.shareWXSceneTimeline();
            }
        }
    }

    private void shareLinkToWX(int weXinScene) {
        if (wxService == null) {
            return;
        }
        // With no params, no request is made and no result callback comes, so the dialog stays
        // open.
        if(shareLinkParams != null) {
            wxService.shareLink(weXinScene, shareLinkParams, this);
        }
    }

    @Override
    public void shareSuccess() {
        if(shareListener != null) {
            shareListener.shareSuccess();
        }
        this.dismiss();
    }

    @Override
    public void shareFail(String msg) {
        if(shareListener != null) {
            shareListener.shareFail(msg);
        }
        this.dismiss();
    }

    /**
     * Caller-facing callbacks, separate from the IWXService.ShareListener that this dialog itself
     * implements. The scene methods report which button was tapped, and the last two report the
     * share result.
     */
    public interface ShareListener {
        void shareWXSceneSession();
        void shareWXSceneTimeline();
        void shareFail(String msg);
        void shareSuccess();
    }

    /**
     * Collects settings before a dialog exists, and each setter returns the builder for chaining.
     * An unset fromType stays 0, which gives the centered knowledge layout.
     */
    public static class Builder {
        private Context context;

        private ShareLinkParams shareLinkParams;
        private ShareListener shareListener;
        private String bitmapUrl;
        private String title;
        private String desc1;
        private String desc2;
        private int fromType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShareLinkParams(ShareLinkParams shareLinkParams) {
            this.shareLinkParams = shareLinkParams;
            return this;
        }

        public ShareLinkParams getShareLinkParams() {
            return shareLinkParams;
        }

        public Builder setShareListener(ShareListener shareListener) {
            this.shareListener = shareListener;
            return this;
        }

        public ShareListener getShareListener() {
            return shareListener;
        }

        /**
         * Any of these may be null or empty; initData then leaves that part of the layout as it
         * was inflated.
         */
        public Builder setShareShowView(String bitmapUrl, String title, String desc1, String desc2) {
            this.bitmapUrl = bitmapUrl;
            this.title = title;
            this.desc1 = desc1;
            this.desc2 = desc2;
            return this;
        }

        public String getBitmapUrl() {
            return bitmapUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc1() {
            return desc1;
        }

        public String getDesc2() {
            return desc2;
        }

        public Builder setShareFromType(int fromType) {
            this.fromType = fromType;
            return this;
        }

        public int getShareFromType() {
            return fromType;
        }

        public FreeShareLearnDialog build() {
            // Fields are assigned after construction but before onCreate, which runs only when the
            // dialog is first shown, so all of them are in place when the views are bound. Each
            // build returns a new dialog that shares the same params and listener objects.
            FreeShareLearnDialog dialog = new FreeShareLearnDialog(context);
            dialog.shareLinkParams = this.shareLinkParams;
            dialog.shareListener = this.shareListener;
            dialog.bitmapUrl = this.bitmapUrl;
            dialog.title = this.title;
            dialog.desc1 = this.desc1;
            dialog.desc2 = this.desc2;
            dialog.fromType = this.fromType;
            return dialog;
        }
    }
}
