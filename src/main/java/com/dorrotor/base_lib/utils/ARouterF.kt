/*
 * Builds ARouter Postcards that open Flutter container activities. Each passes the Flutter page to
 * show as an initialRoute string made of the nico host plus a path and query. Most public methods
 * only assemble that URL and hand it to one of two private helpers. The post-detail method picks
 * its container route itself, from the SDK level and the current orientation. The returned
 * Postcard is not yet navigated, so the caller must still start the navigation.
 */
package com.dorrotor.base_lib.utils

import android.net.Uri
import android.os.Build
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object ARouterF {

    const val host = "nico://flutter.page"

    fun skipToYuerbaikeCategory(categoryId: Long): Postcard{
        return skipToCommonActivity("${host}/yuerbaike_category?categoryId=${categoryId}")
    }

    fun skipToYuerbaikeDetail(nodeId: Long): Postcard{
        return skipToCommonActivity("${host}/yuerbaike_detail?nodeId=${nodeId}")
    }

    /**
     * 跳转作品集（横屏）
     */
    fun skipToSeriesPostList(
        bizType: Int,
        bizSymbol: String,
        courseId: Long,
        bgMusicResId: Int = -1
    ): Postcard {
        return skipToSeriesCourseLandScapeActivity(
            "${host}${
                when (bizSymbol) {
                    "art_boxes" -> "/seriesCourse/baby_gallery"
                    else -> "/seriesCourse/post_list"
                }
            }?bizType=${bizType}&bizSymbol=${bizSymbol}&courseId=${courseId}"
            , bgMusicResId
        )
    }

    /**
     * 跳转我的绘画（横屏）
     * @param from 1：我的绘画 2：作品集 3:分享页
     * @param bizType
     * @param bizSymbol
     * @param courseId
     * @param subItemId
     * @param publishPostId
     * @param phaseCourseId
     * @param relaId
     * @param publishPostCover
     * @param bgMusicResId
     *
     */
    fun skipToSeriesMyworks(
        from: Int,
        bizType: Int,
        bizSymbol: String,
        courseId: Long,
        subItemId: Long = -1,// 有则透传，没有给-1
        publishPostId: Long = -1,
        phaseCourseId: Long = -1,
        relaId: Long = -1,
        publishPostCover: String? = null,
        bgMusicResId: Int = -1
    ): Postcard {
        // subItemId is always sent under the name themeId, even when it is the -1 default.
        val customUrl = StringBuilder()
            .append("${host}${
                when (bizSymbol) {
                    "art_boxes" -> "/seriesCourse/my_paintings"
                    else -> "/seriesCourse/my_works"
                }
            }")
            .append("?bizType=${bizType}")
            .append("&bizSymbol=${bizSymbol}")
            .append("&courseId=${courseId}")
            .append("&themeId=${subItemId}")
            .toString()
        // Any from value other than 2 or 3 falls back to from=1. Only from=3 adds publishPostId,
        // relaId and the cover. The cover is Uri-encoded so that any ? or & inside it does not
        // break the query, and it is left out entirely when it is null or blank.
        val url = when (from) {
            1 -> customUrl + "&from=1"
            2 -> {
                customUrl +
                        "&from=2" +
                        "&phaseCourseId=${phaseCourseId}"
            }
            3 -> {
                customUrl +
                        "&from=3" +
                        "&publishPostId=${publishPostId}" +
                        "&phaseCourseId=${phaseCourseId}" +
                        "&relaId=${relaId}" +
                        (if (publishPostCover.isNullOrBlank()) "" else "&publishPostCover=${Uri.encode(publishPostCover)}")
            }
            else -> customUrl + "&from=1"
        }
        return skipToSeriesCourseLandScapeActivity(url, bgMusicResId)
    }

    /**
     * 跳转作品详情（横屏）
     */
    fun skipToSeriesPostDetail(
        postId: Long,
    ): Postcard {
        val customUrl = StringBuilder()
            .append("${host}/seriesCourse/post_detail")
            .append("?postId=${postId}")
            .toString()
        return ARouter.getInstance()
            .build(
                if (Build.VERSION.SDK_INT <= 28) {
                    if (ScreenUtils.isLandscape()) {
                        "/flutterX/landscape_transit_v28low1"
                    } else {
                        "/flutterX/landscape_transit_v28low2"
                    }
                } else {
                    "/flutterX/landscape_transit"
                }
            )
            .withString("initialRoute", customUrl)
    }

    //跳转nicobox设置页
    fun skipToNicoboxSetting(): Postcard {
        return skipToCommonActivity("${host}/setting/main")
    }

    //跳转调试工具页
    fun skipToDebugToolsPage(): Postcard {
        return skipToCommonActivity("${host}/mine/debug")
    }

    /**
     * landscape selects the /flutterX/landscape container instead of /flutterX/common. When
     * omitted, it defaults to the common container.
     */
    private fun skipToCommonActivity(initialRoute: String, landscape: Boolean = false): Postcard {
        return ARouter.getInstance()
            .build(if (landscape) "/flutterX/landscape" else "/flutterX/common")
            .withString("initialRoute", initialRoute)
    }

    private fun skipToSeriesCourseLandScapeActivity(
        initialRoute: String,
        bgMusicResId: Int = -1
    ): Postcard {
        // bg_music_res_id is always put, with -1 when the caller gives no resource.
        return ARouter.getInstance()
            .build("/flutterX/seriesCourse/landscape")
            .withString("initialRoute", initialRoute)
            .withInt("bg_music_res_id", bgMusicResId)
    }
}
