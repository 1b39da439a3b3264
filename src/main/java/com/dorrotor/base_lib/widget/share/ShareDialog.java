/*
 * A bottom, full-width share sheet assembled through Builder. The builder collects item keys, a
 * listener, link or bitmap params and the share type; build rewrites the share link and
 * mini-program page through DistributionUtil with the current user id, then hands everything to a
 * new dialog. onCreate lays out the window, optionally shows a distribution banner, and fills a
 * vlayout list through ShareDelegateAdapter. A tapped item comes back to share, which reports the
 * item's label and link to the listener and then runs that target's action; WeChat results return
 * through shareSuccess and shareFail.
 */
package com.dorrotor.base_lib.widget.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.bean.AppConfigBean;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.DistributionUtil;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.share.adapter.ShareDelegateAdapter;
import com.dorrotor.base_lib.widget.share.adapter.ShareItemBean;
import com.dorrotor.base_lib.widget.share.adapter.ShareItemViewHolder;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareDialog extends Dialog implements View.OnClickListener, ShareItemViewHolder.ShareItemListener , IWXService.ShareListener {

    private ViewStub mDistributionViewStub;
    private RecyclerView rvList;
    private Button btnCancel;

    private ShareListener shareListener;
    private ShareLinkParams shareLinkParams;
    /**
     * Item keys from ShareConstants in display order; assigned only by Builder.build.
     */
    private ArrayList<String> shareItems;

    /**
     * Filled, if at all, by the ARouter injection in the constructor; while null, shareLinkToWX
     * returns without sharing.
     */
    IWXService wxService;
    private ShareBitmapParams shareBitmapParams;

    /**
     * Picks bitmap or link in shareLinkToWX; it defaults to 0, which matches neither, so WeChat
     * items send nothing unless Builder set a type.
     */
    private @ShareType int shareType;
    static final int BITMAP = 1;
    static final int LINK = 2;

    /**
     * Source retention means the allowed values are checked only by lint at build time, not at
     * runtime.
     */
    @IntDef({BITMAP, LINK})
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareType {
    }

    private RelativeLayout mDistributionView;
    private TextView mDistributionText;

    /**
     * Protected, so other packages create it through Builder; injection happens here, before
     * onCreate.
     */
    protected ShareDialog(@NonNull Context context) {
        super(context, R.style.BaseShareDialog);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_share);
        initWindow();
        initView();
        initListener();
        initData();
    }

    private void initWindow() {
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity = Gravity.BOTTOM;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Hides the status bar while the sheet is shown.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(p);
        }
    }

    private void initView() {
        mDistributionViewStub = (ViewStub) findViewById(R.id.base_distribution_dialog_top_view_stub);

        rvList = (RecyclerView) findViewById(R.id.rv_list);
        btnCancel = (Button) findViewById(R.id.btn_cancel);

        // Depends on build having set shareLinkParams before show; without params the banner stub
        // is never inflated.
        if (shareLinkParams != null) {
            if (shareLinkParams.isShowDistribution()) {
                // A ViewStub can be inflated only once, so later passes reuse the inflated view
                // and just make it visible again.
                if (mDistributionView == null) {
                    mDistributionView = (RelativeLayout) mDistributionViewStub.inflate();
                    mDistributionText = mDistributionView.findViewById(R.id.base_distribution_dialog_top_head_text);
                } else {
                    mDistributionView.setVisibility(View.VISIBLE);
                }

                AppConfigBean appConfigBean = LoginUtils.getAppConfig();
                String distributionText = "";
                if (appConfigBean != null) {
                    distributionText = appConfigBean.getDistShareText();
                }

                // Falls back to built-in text when there is no app config or its text is empty.
                if (TextUtils.isEmpty(distributionText)) {
                    distributionText = "分享页面到微信，绑定你的潜在客户吧!";
                }

                mDistributionText.setText(distributionText);
            } else {
                if (mDistributionView != null) {
                    mDistributionView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initListener() {
        btnCancel.setOnClickListener(this);
    }

    /**
     * This dialog is passed as the ShareItemListener, so item taps come back to share.
     */
    private void initData() {
        VirtualLayoutManager layout = new VirtualLayoutManager(getContext());
        rvList.setLayoutManager(layout);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layout);
        rvList.setAdapter(delegateAdapter);
        ShareDelegateAdapter shareDelegateAdapter = new ShareDelegateAdapter(getContext(), this);
        shareDelegateAdapter.setShareList(shareItems);
        delegateAdapter.addAdapter(shareDelegateAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    /*
     * 用户分享
     *
     */
    @Override
    public void share(String shareItemType) {
        // An empty or null key is ignored before anything, including the log.
        if (TextUtils.isEmpty(shareItemType)) {
            return;
        }
        // A key missing from the map skips startShare but still runs the branch chain below.
        ShareItemBean shareItemInfo = ShareConstants.shareItems.get(shareItemType);
        if (null != shareItemInfo ) {
            String item = shareItemInfo.getText();
            if(null != shareListener){
                String url = "";
                if(null != shareLinkParams){
                    url = shareLinkParams.getProtectedShareLink();
                }
                shareListener.startShare(item, url);
            }
        }
        NLog.log("SharePresenter", "点击的分享item = " + shareItemType);
        // Keys compare ignoring case, so QQ matches qq. QQ and Sina only get the startShare call
        // above and the dialog stays open; an unknown key matches no branch and nothing further
        // happens.
        if (shareItemType.equalsIgnoreCase(ShareConstants.COPYLINK)) {
            //复制链接
            copyLink();
        } else if (shareItemType.equalsIgnoreCase(ShareConstants.QQ) ||
                shareItemType.equalsIgnoreCase(ShareConstants.SINA)) {
            //QQ、微博在此不处理
        } else if (shareItemType.equalsIgnoreCase(ShareConstants.WX_SESSION)) {
            //分享到微信
            shareLinkToWX(0);
        } else if (shareItemType.equalsIgnoreCase(ShareConstants.WX_TIMELINE)) {
            //分享到微信朋友圈
            shareLinkToWX(1);
        } else if (shareItemType.equalsIgnoreCase(ShareConstants.CREATE_COVER)) {
            //分享海报
            if (null != shareListener) {
                // An empty string is passed when no link params were given.
                shareListener.sharePostCover(null != shareLinkParams ? shareLinkParams.getProtectedShareLink() : "");
            }
        }
        
    }

    /**
     * scene is 0 for a WeChat chat and 1 for the timeline. This dialog is the result listener, so
     * success or failure arrives later; if the service or the matching params are missing, nothing
     * is sent and the dialog stays open.
     */
    private void shareLinkToWX(int scene) {
        if(wxService == null){
            return;
        }
        if(shareType == BITMAP){
            if(null != shareBitmapParams){
                // A new params object is built from the bitmap alone and sent instead of the
                // stored one.
                ShareBitmapParams params = new ShareBitmapParams(shareBitmapParams.getShareBitmap());
                wxService.shareBitmap(scene, params, this);
            }
        }else if(shareType == LINK){
            if(null != shareLinkParams){
                wxService.shareLink(scene, shareLinkParams, this);
            }
        }
    }

    /**
     * The clipboard is written only when params exist, but the listener is told and the dialog
     * closes either way.
     */
    private void copyLink() {
        if (null != shareLinkParams) {
            ClipboardManager clipboardManager = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(shareLinkParams.getProtectedShareLink());
            ToastUtils.toast("复制链接成功");
        }
        if (null != shareListener) {
            shareListener.onCopyLink(null != shareLinkParams ? shareLinkParams.getProtectedShareLink() : "");
        }
        dismiss();
    }

    @Override
    public void shareSuccess() {
        if (null != shareListener) {
            shareListener.shareSuccess();
        }
        dismiss();
    }

    @Override
    public void shareFail(String msg) {
        if (null != shareListener) {
            shareListener.shareFail(msg);
        }
        dismiss();
    }

    public interface ShareListener {
        //分享成功
        void shareSuccess();
        //分享失败
        void shareFail(String msg);
        //复制链接
        void onCopyLink(String shareUrl);
        //分享海报
        void sharePostCover(String shareUrl);
        //开始分享接口
        void startShare(String item, String link);
    }

    /**
     * Shows toasts for success and failure and ignores the other callbacks; extend it to override
     * only what is needed.
     */
    public static class SimpleShareListener implements ShareListener {
        @Override
        public void shareSuccess() {
            ToastUtils.toast("分享成功");
        }

        @Override
        public void shareFail(String msg) {
            ToastUtils.toast(msg);
        }

        @Override
        public void onCopyLink(String shareUrl) {

        }

        @Override
        public void sharePostCover(String shareUrl) {

        }

        @Override
        public void startShare(String item, String link) {
        }
    }

    /**
     * Call order matters: setShareLinkParams and setShareBitmapParams each set shareType, so the
     * last one called wins, and the hide setters remove from the current list, so they must come
     * after setShareItems or setShareItemList, which replace it.
     */
    public static class Builder {

        private ArrayList<String> shareItems = new ArrayList<>();
        private Activity activity;
        private ShareListener shareListener;
        private ShareLinkParams shareLinkParams;
        private ShareBitmapParams shareBitmapParams;
        private @ShareType int shareType;

        public Builder(Activity activity) {
            this.activity = activity;
            this.shareListener = null;
        }

        /**
         * A null list keeps the previous items; otherwise the items are copied, so later changes
         * to the argument do not reach the dialog.
         */
        public Builder setShareItemList(List<String> shareItems) {
            if (null != shareItems) {
                this.shareItems = new ArrayList<>();
                this.shareItems.addAll(shareItems);
            }
            return this;
        }

        public Builder setShareItems(String... shareItems) {
            // Null or zero arguments keep the previous items.
            if (null != shareItems && shareItems.length > 0) {
                this.shareItems = new ArrayList<>();
                this.shareItems.addAll(Arrays.asList(shareItems));
            }
            return this;
        }

        public Builder setHideWXTimeLine(boolean hide){
            if(hide){
                if(null != shareItems && shareItems.size() > 0){
                    // remove(Object) drops only the first matching key.
                    shareItems.remove(ShareConstants.WX_TIMELINE);
                }
            }
            return this;
        }

        public Builder setHideCreateCover(boolean hide){
            if(hide){
                if(null != shareItems && shareItems.size() > 0){
                    shareItems.remove(ShareConstants.CREATE_COVER);
                }
            }
            return this;
        }

        public ShareLinkParams getShareLinkParams() {
            return shareLinkParams;
        }

        public Builder setShareLinkParams(ShareLinkParams linkParams) {
            this.shareLinkParams = linkParams;
            setShareType(LINK);
            return this;
        }

        public ShareListener getShareListener() {
            return shareListener;
        }

        public Builder setShareListener(ShareListener shareListener) {
            this.shareListener = shareListener;
            return this;
        }

        public @ShareType int getShareType() {
            return shareType;
        }

        public Builder setShareType(@ShareType int shareType) {
            this.shareType = shareType;
            return this;
        }

        public ShareBitmapParams getShareBitmapParams() {
            return shareBitmapParams;
        }

        public Builder setShareBitmapParams(ShareBitmapParams shareBitmapParams) {
            this.shareBitmapParams = shareBitmapParams;
            setShareType(BITMAP);
            return this;
        }

        /**
         * The dialog holds the same ShareLinkParams object as the builder, so setShareLink and
         * setWxAppPages change the caller's instance.
         */
        public ShareDialog build() {
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.shareLinkParams = this.shareLinkParams;
            // Only a non-empty link or page is rewritten with the user id.
            if (this.shareLinkParams != null && !TextUtils.isEmpty(this.shareLinkParams.getProtectedShareLink())) {
                shareDialog.shareLinkParams.setShareLink(
                        DistributionUtil.getDistUrl(this.shareLinkParams.getProtectedShareLink(), LoginUtils.getUserId())
                );
            }
            if (this.shareLinkParams != null && !TextUtils.isEmpty(this.shareLinkParams.getWxAppPages())) {
                shareDialog.shareLinkParams.setWxAppPages(
                        DistributionUtil.getDistUrl(this.shareLinkParams.getWxAppPages(), LoginUtils.getUserId())
                );
            }
            shareDialog.shareListener = shareListener;
            // The builder's list is handed over by reference, not copied.
            shareDialog.shareItems = shareItems;
            shareDialog.shareBitmapParams = this.shareBitmapParams;
            shareDialog.shareType = this.shareType;
            return shareDialog;
        }
    }
}
