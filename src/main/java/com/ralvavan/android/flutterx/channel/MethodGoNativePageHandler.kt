/*
 * Routes Flutter requests to open native screens, keyed by the string in the "page" argument,
 * either to ARouter routes or to the private helpers for image preview, URL launch and post
 * publishing. Several pages open only when AppUtils.isNicoboxApp reports true for the given
 * context. Only the publish path sends a success reply, and it arrives later through a
 * PostCallback once the release manager finishes. Any exception thrown while dispatching becomes
 * an "ERROR" reply.
 */
package com.ralvavan.android.flutterx.channel

import android.content.Context
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.dorrotor.base_lib.bean.PostImage
import com.dorrotor.base_lib.bean.PostVideo
import com.dorrotor.base_lib.link.H5LinkSkipper
import com.dorrotor.base_lib.service.IOnlineService
import com.dorrotor.base_lib.service.post.PostCallback
import com.dorrotor.base_lib.service.post.PostReleaseContentMgr
import com.dorrotor.base_lib.service.post.PostReleaseParams
import com.dorrotor.base_lib.service.post.PostSeriesCourseParams
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.ARouterF
import com.dorrotor.base_lib.utils.AppUtils
import com.dorrotor.base_lib.utils.CollectionUtils
import com.dorrotor.base_lib.utils.JSONUtils
import com.dorrotor.base_lib.utils.nlog.NLog
import com.ralvavan.android.flutterx.channel.bean.PostParamsF
import com.ralvavan.android.flutterx.channel.bean.PostResultF

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

object MethodGoNativePageHandler : MethodCallHandler2 {
    /**
     * Readable from outside but set only inside the object; used as the NLog tag for every log
     * line here.
     */
    var TAG = "MethodGoNativePageHandler"
        private set

    /**
     * These values are the exact strings Flutter must send in "page". The when below compares them
     * by string equality, so a value not listed matches no branch and opens nothing.
     */
    private const val Page_SettingPage = "Page_SettingPage"
    private const val Page_microPage = "Page_Micropage"
    private const val Page_AccountBind = "Page_AccountBind"
    private const val Page_Search = "Page_Search"
    private const val Page_BabyList = "Page_BabyListPage"
    private const val Page_BabyAdd = "Page_BabyAddPage"
    private const val Page_DebugToolsPage = "Page_DebugToolsPage"
    private const val Page_CustomerService = "Page_CustomerService"
    private const val Page_PreviewImage = "Page_PreviewImage"

    private const val Page_publishPost = "Page_publishPost"

    private const val Page_url_laucher = "Page_url_laucher"


    /**
     * Each branch runs synchronously on the calling thread, and navigation() on the returned
     * postcard starts the route.
     */
    override fun onMethodCall(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        try {
            val page = methodCall.argument<String>("page")
            // A missing or empty "page" ends the call before any logging or routing.
            if (page.isNullOrEmpty()) return
            NLog.info(TAG, "page = " + page)
            when (page) {
                Page_SettingPage -> {
                    if (AppUtils.isNicoboxApp(context)) {
                        ARouterF.skipToNicoboxSetting().navigation()
                    }
                }
                Page_BabyList -> {
                    ARouterEx.Base.skipToMyBirthStatus().navigation()
                }
                Page_microPage -> {
                    // "pageID" may be absent, in which case null is passed to
                    // skipToNormalMicroPage together with three empty strings.
                    val pageId = methodCall.argument<String>("pageID")
                    NLog.info(TAG, "page = " + page + ",pageId = " + pageId)
                    ARouterEx.Base.skipToNormalMicroPage(pageId, "", "", "").navigation()
                }
                Page_AccountBind -> {
                    if (AppUtils.isNicoboxApp(context)) {
                        ARouterEx.Person.skipToBindWxAndPhone().navigation()
                    }
                }
                Page_PreviewImage -> {
                    previewImage(context, methodCall, result)
                }

                Page_publishPost -> {
                    publishPost(context, methodCall, result)
                }

                Page_url_laucher -> {
                    urlLauncher(context, methodCall, result)
                }

                Page_BabyAdd -> {
                    ARouterEx.Base.skipToBirthInfoEdit(null, false).navigation()
                }

                Page_DebugToolsPage -> {
                    ARouterEx.Person.skipToDebugToolsPage().navigation()
                }

                Page_CustomerService ->{
                    if(AppUtils.isNicoboxApp(context)){
                        // The service is looked up through ARouter's service locator, and a null
                        // result skips opening the page.
                        var mOnlineService: IOnlineService? = ARouter.getInstance().navigation(IOnlineService::class.java)
                        if (null != mOnlineService) {
                            mOnlineService.openOnlineServicePage()
                        }
                    }

                }
            }

        } catch (e: Exception) {
            // Bad argument types or navigation errors are printed and answered with an error
            // reply here, so they never propagate out of the handler.
            e.printStackTrace()
            result.error("ERROR", e.message, null)
        }

    }

    /**
     * Wraps the single "image" argument in a one-element list and opens the preview at index 0; a
     * missing or empty value opens nothing.
     */
    private fun previewImage(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        val image = methodCall.argument<String>("image")
        if (image.isNullOrEmpty()) return
        var imageList = arrayListOf<String>(image)
        ARouterEx.Base.skipToPreviewImageActivity(0, imageList).navigation()
    }

    /**
     * Hands a non-empty "url" argument to H5LinkSkipper, which decides how the link is opened.
     */
    private fun urlLauncher(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        val url = methodCall.argument<String>("url")
        if (url.isNullOrEmpty()) return
        H5LinkSkipper.newInstance().skip(
                url
        )
    }


    /**
     * Converts the "postParams" map into PostParamsF with JSONUtils, builds PostReleaseParams for
     * a series-course post, and replies asynchronously from the release callback.
     */
    private fun publishPost(context: Context, methodCall: MethodCall, result: MethodChannel.Result) {
        val methodParams = methodCall.argument<JSONObject>("postParams")
        val postParams = JSONUtils.parseObject(methodParams, PostParamsF::class.java)
        Log.d("alvin", "publishPost:" + postParams)

        // 7: series course post
        if (postParams.postType?.equals(7) == true) {
            val paramsBuild = PostReleaseParams.Builder()
            paramsBuild.bizType(4)
                    .postType(postParams.postType ?: 7)

            // If seriesCourse is absent, no series-course params are set. Otherwise each missing
            // field gets a default; for example, a null bizSymbol becomes "assembling_blocks" and
            // a null courseId becomes 0.
            postParams.seriesCourse?.let {
                var builder = PostSeriesCourseParams.Builder()
                        .isbaby(it.isbaby ?: 0)
                        .bizType(it.bizType ?: 13)
                        .bizSymbol(it.bizSymbol ?: "assembling_blocks")
                        .courseId(it.courseId ?: 0L)
                        .phaseCourseId(it.phaseCourseId ?: 0L)
                        .relaId(it.relaId ?: 0L)
                paramsBuild.seriesCourse(builder.build())
            }
            // A missing postId is sent as -1.
            paramsBuild.postId(postParams.postId ?: -1L)
            paramsBuild.postTitle(postParams.postTitle)
            paramsBuild.postContent(postParams.postContent)
            // Images are attached only when there is no videoId, so a post that has both a video
            // id and images goes out as a video post. For example, a null videoId with two image
            // URLs gives a list of two PostImage.only entries.
            if (postParams.videoId == null && !CollectionUtils.isEmpty(postParams.postImage)) {
                val list = postParams.postImage?.map { PostImage.only(it) }?.toMutableList()
                paramsBuild.postImageList(list)
            }
            if (postParams.videoId != null) {
                val postVideo = PostVideo()
                postVideo.ossVideoId = postParams.videoId
                postVideo.ossVideoUrl = postParams.videoUrl
                postVideo.ossVideoCover = postParams.videoCoverUrl

                paramsBuild.postVideo(postVideo)
            }

            // The result is answered with the post data when success is true; a failed release
            // sends an error reply back to Flutter.
            paramsBuild.postCallback(object : PostCallback {
                override fun onResult(success: Boolean) {
                    if (success) {
                        // Reads the params held by PostReleaseContentMgr rather than the local
                        // builder, so the reply carries the values the manager holds after the
                        // release. This val shadows the outer postParams.
                        val postParams = PostReleaseContentMgr.params()
                        val postResultF = PostResultF()
                        postResultF.postContent = postParams.postContent
                        postResultF.postId = postParams.postId
                        // The cover comes from the video when there is one; for image posts, where
                        // postVideo is null, it falls back to postCoverOssUrl.
                        postResultF.postCover = postParams.postVideo?.ossVideoCover
                                ?: postParams.postCoverOssUrl
                        result.success(JSONUtils.toJSONObject(postResultF))
                    } else {
                        result.error("ERROR", "publishPost failed", null)
                    }
                }
            })

            // Must come after every setter, including postCallback, because seriesPost() starts
            // the release with the built params and the callback is the only place this branch
            // answers Flutter.
            paramsBuild.build().seriesPost()
        }

    }


}
