package com.ralvavan.android.flutterx.channel

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrotor.base_lib.constant.AppUrlAddress
import com.dorrotor.base_lib.service.ISeriesService
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.tracker.bean.common.CommonShareBean
import com.dorrotor.base_lib.utils.ARouterEx
import com.dorrotor.base_lib.utils.SeriesCourseMusicUtils
import com.dorrotor.base_lib.widget.share.ShareDialog
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams
import com.ralvavan.android.flutterx.page.FlutterSeriesCourseLandscapeActivity

/**
 * The series-course features that the Flutter pages ask for, handed on to the app's music,
 * share and presale code.
 */
@Route(path = "/flutterX/seriesService")
class SeriesServiceImpl : ISeriesService {

    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun playAudio(url: String) {
        SeriesCourseMusicUtils.playMusicOnLevel3VideoPause(context!!, Uri.parse(url), null)
    }

    override fun showShareDialog(context: Context, title: String?, desc: String?, url: String?, bitmap: Bitmap?,
                                 shareType: String?, shareCategory: String?, courseTitle: String?) {
        ShareDialog.Builder(context as Activity?)
            .setShareItems("wxSession", "wxTimeline", "copyLink")
            .setShareLinkParams(ShareLinkParams(title, desc, url, bitmap))
            .setShareListener(object : ShareDialog.SimpleShareListener() {
                override fun startShare(shareMethod: String, shareLink: String) {
                    Tracker.Share.shareCommodity(
                        CommonShareBean.Builder()
                            .columnName(shareCategory)
                            .shareMethod(shareMethod)
                            .position(courseTitle)
                            .businessLine(shareType)
                            .shareUrl(shareLink).build()
                    )
                }
            }).build().show()
    }

    /**
     * MethodShowBuySeriesHandler passes the course's bizSymbol in the title's place. The presale
     * link goes through the subscription check to the course or its web page.
     */
    override fun showBuyAlertDialog(activity: Activity, seriesId: Long, bizSymbol: String?, price: String?, cover: String?, desc: String?) {
        ARouterEx.Base.skipToSpecialRouteHandleActivity(
            AppUrlAddress.getAppHostUrl() + "seriesCourse/presale/" + seriesId + "?bizSymbol=" + bizSymbol
        ).navigation(activity)
    }

    /**
     * state is the "state" the Flutter call sends: "true" turns the music on, anything else off.
     * A call from the series landscape page also updates that page's switch.
     */
    override fun changeBackgroundMusicState(context: Context, state: String) {
        SeriesCourseMusicUtils.toggleBgMusicSwitch(context, state.toBoolean())
        if (context is FlutterSeriesCourseLandscapeActivity && context.isShowBackgroundAudioButton()) {
            context.toggleMusicSwitch(state.toBoolean())
        }
    }
}
