/*
 * Opens native share screens for content passed from Flutter. Each public entry point first
 * downloads a cover bitmap through RxHelper.downloadBitmap with 150 as its second argument. When
 * the download succeeds, it hands the bitmap to a private opener that builds the share link and
 * shows a dialog. Wiki detail shares build their own ShareDialog and report tracking events. Post
 * shares go to an ISeriesService that ARouter finds. Generic links get a ShareDialog with empty
 * callbacks. If a download fails, only a stack trace is printed.
 */
package com.ralvavan.android.flutterx.channel.share

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.constant.SharePosterParams
import com.dorrotor.base_lib.net.helper.RxHelper
import com.dorrotor.base_lib.net.res.parent_channel.NodeDetailRes
import com.dorrotor.base_lib.service.ISeriesService
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.tracker.bean.common.CommonShareBean
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.NetworkUtils
import com.dorrotor.base_lib.utils.ToastUtils
import com.dorrotor.base_lib.widget.share.ShareDialog
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams
import com.ralvavan.android.flutterx.R
import com.ralvavan.android.flutterx.channel.bean.ShareLinkParamsF
import com.ralvavan.android.flutterx.channel.bean.SharePostParamsF
import io.reactivex.functions.Consumer

object FlutterShare {
    /**
     * Set only by the wiki detail flow, so that its listener's startShare can dismiss the dialog
     * that is showing.
     */
    var shareDialog: Dialog? = null

    /**
     * 知识百科详情页，分享功能
     */
    fun shareYuerBaikeDetail(context: Context, detail: NodeDetailRes){
        val observable = RxHelper.downloadBitmap(
            // 没有封面时使用本地默认分享图
            if (detail.frontCover.isNullOrEmpty()) {
                val resources = context.resources
                Uri.parse("android.resource://" + resources.getResourcePackageName(R.drawable.base_wiki_share)
                        + "/" + resources.getResourceTypeName(R.drawable.base_wiki_share)
                        + "/" + resources.getResourceEntryName(R.drawable.base_wiki_share)).toString()
            } else detail.frontCover,
            150)
        observable.subscribe(object: Consumer<Bitmap>{
            override fun accept(t: Bitmap?) {
                // The non-null assertion means a null bitmap throws here instead of opening the
                // dialog.
                openYuerBaikeDetailShareDialog(context, detail, t!!)
            }
        }, object: Consumer<Throwable>{
            override fun accept(t: Throwable?) {
                t!!.printStackTrace()
            }
        })
    }

    private fun openYuerBaikeDetailShareDialog(context: Context, detail: NodeDetailRes, bitmap: Bitmap) {
        // The link is the app host, then the baike detail path, then nodeId. For example, nodeId
        // 42 gives <host>parentingChannel/baike/detailV2/42.
        val link = AppUrlAddress.getAppHostUrl() + "parentingChannel/baike/detailV2/" + detail.nodeId
        // The context is cast to Activity, so a context that is not an Activity throws
        // ClassCastException here.
        shareDialog = ShareDialog.Builder(context as Activity?)
            .setShareItems(
                "wxSession",
                "wxTimeline",
                "copyLink"
            )
            .setShareLinkParams(
                ShareLinkParams(
                    detail.title,
                    if (detail.subTitle.isEmpty()) "育儿大全育儿" else detail.subTitle,
                    link,
                    bitmap
                )
            )
            .setShareListener(object : ShareDialog.SimpleShareListener() {
                // Copying a link is tracked here with its own fixed share method, separately from
                // the startShare path.
                override fun onCopyLink(shareLink: String?) {
                    super.onCopyLink(shareLink)
                    Tracker.Share.shareCommodity(
                        CommonShareBean.Builder()
                            .columnName("知识百科")
                            .shareMethod("复制链接")
                            .position("知识百科详情页")
                            .businessLine("免费知识")
                            .shareUrl(shareLink).build()
                    )
                }

                override fun startShare(shareMethod: String, shareLink: String) {
                    // Poster shares are not tracked here, but the dialog is still dismissed for
                    // every share method.
                    if("分享海报" != shareMethod) {
                        Tracker.Share.shareCommodity(
                            CommonShareBean.Builder()
                                .columnName("知识百科")
                                .shareMethod(shareMethod)
                                .position("知识百科详情页")
                                .businessLine("免费知识")
                                .shareUrl(shareLink).build()
                        )
                    }
                    shareDialog?.dismiss()
                }

                // Building a poster needs a network connection. With one, the detail's fields and
                // shareType 6 are passed to the poster activity. Without one, only a toast
                // appears.
                override fun sharePostCover(shareLink: String) {
                    super.sharePostCover(shareLink)
                    val isNetworkAvailable =
                        NetworkUtils.isNetworkAvailable(context)
                    if (isNetworkAvailable) {
                        val params = SharePosterParams()
                        params.title = detail.title
                        params.desc = detail.introduction
                        params.link = link
                        // This passes the raw frontCover, which may be empty, because the local
                        // drawable fallback applies only to the downloaded bitmap.
                        params.imgUrl = detail.frontCover
                        params.isShowKnowledgePrice = false
                        params.sharePosition = "知识百科详情页"
                        params.shareType = 6
                        ARouterEx.Base.skipToSharePosterActivity(params, false).navigation()
                    } else {
                        ToastUtils.toast("网络异常")
                    }
                }
            }).build()
        // The dialog is captured in a local so that dismissing it clears shareDialog only if no
        // later call has already replaced it with a newer dialog.
        val dialog = shareDialog
        dialog?.setOnDismissListener { if (shareDialog === dialog) shareDialog = null }
        dialog?.show()
    }

    /**
     * 帖子的分享
     */
    fun sharePost(context: Context, postF: SharePostParamsF?){
        // A null parameter object returns at once, so no download starts.
        if(postF == null){
            return
        }
        val observable = RxHelper.downloadBitmap(postF.postCover, 150)
        observable.subscribe(object: Consumer<Bitmap>{
            override fun accept(t: Bitmap?) {
                // As in the wiki flow, a null bitmap throws at this assertion.
                openSharePostDialog(context, postF, t!!)
            }

        }, object: Consumer<Throwable>{
            override fun accept(t: Throwable?) {
                t?.printStackTrace()
            }
        })
    }


    private fun openSharePostDialog(context: Context, postF: SharePostParamsF, bitmap: Bitmap) {
        // The post link is the app host plus app/postshare/ plus postId. For example, postId 7
        // gives <host>app/postshare/7, and a null postId puts the text null in the link.
        val link = AppUrlAddress.getAppHostUrl() + "app/postshare/" + postF.postId
        val _title = postF.postTitle
        val _content = postF.postContent
        // A null or empty title falls back to a fixed default. The content is passed on unchanged
        // and may be null.
        val title = if (TextUtils.isEmpty(_title)) "来自育儿大全的分享" else _title
        val service =
            ARouter.getInstance().navigation(ISeriesService::class.java)
        // If ARouter finds no ISeriesService, nothing is shown and the user gets no feedback.
        if (null != service) {
            // Each tracking field becomes an empty string when trackParams is null or when that
            // field is null.
            val business_line: String = postF.trackParams?.let {
                it.business_line
            } ?: ""
            val column_name = postF.trackParams?.let {
                it.column_name
            } ?: ""
            val position = postF.trackParams?.let {
                it.position
            } ?: ""

            service.showShareDialog(
                context,
                title,
                _content,
                link,
                bitmap,
                business_line,
                column_name,
                position
            )
        }
    }


    /**
     * Opens the post result screen with the content cut to at most 50 characters. For example, 80
     * characters become characters 0 to 49. A null postId or authorId becomes 0L.
     */
    private fun openSharePostCover(postF: SharePostParamsF?) {
        val _content: String?
        if (null == postF) {
            return
        }
        _content =
            if (postF.postContent != null && postF.postContent!!.length > 50) postF.postContent!!.substring(
                0,
                50
            ) else postF.postContent
        val title = postF.postTitle
        val coverImage = postF.postCover
        val id =  postF.postId ?: 0L
        val shareType: Int = 2
        ARouterEx.Post.skipToPostResultActivity(
            title,
            _content,
            coverImage,
            id,
            postF.authorId ?: 0L,
            shareType
        ).navigation()
    }

    /**
     * 链接的公用分享
     */
    fun shareLink(context: Context, linkF: ShareLinkParamsF?){
        if(linkF == null){
            return
        }
        // The thumbnail URL is passed to the download without any fallback image.
        val observable = RxHelper.downloadBitmap(linkF.thumbUrl, 150)
        observable.subscribe(object: Consumer<Bitmap>{
            override fun accept(t: Bitmap?) {
                // Unlike the other flows, the bitmap is not asserted non-null here and is passed
                // on even if it is null.
                openShareLinkDialog(context, linkF, t)
            }

        }, object: Consumer<Throwable>{
            override fun accept(t: Throwable?) {
                t?.printStackTrace()
            }
        })
    }

    private fun openShareLinkDialog(context: Context, linkF: ShareLinkParamsF, bitmap: Bitmap?){
        val link = linkF.link
        val _title = linkF.title
        val descr = linkF.description
        // A null or empty title gets the same default as in post shares. The description and link
        // are used unchanged.
        val title = if (TextUtils.isEmpty(_title)) "来自育儿大全的分享" else _title

        // This dialog is not kept in shareDialog, and its startShare and sharePostCover callbacks
        // are empty, so sharing a link sends no tracking events and dismisses nothing from here.
        ShareDialog.Builder(context as Activity?)
            .setShareItems("wxSession", "wxTimeline", "copyLink")
            .setShareLinkParams(ShareLinkParams(title, descr, link, bitmap))
            .setShareListener(object: ShareDialog.SimpleShareListener(){
                override fun startShare(shareMethod: String, shareLink: String) {
                }

                override fun sharePostCover(shareLink: String) {
                }
            }).build().show()
    }
}
