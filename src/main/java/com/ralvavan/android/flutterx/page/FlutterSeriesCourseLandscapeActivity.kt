/*
 * A landscape series-course page that can place a background-music toggle over the Flutter view.
 * The music resource id is read from the intent before super.onCreate, because
 * getTransparencyMode, which that super call uses, depends on it; -1 means no music. When a
 * resource is given, the switch is added to the content frame, music starts on every resume and
 * the switch shows the reported playing state. Music is paused on every pause.
 */
package com.ralvavan.android.flutterx.page

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrotor.base_lib.utils.ScreenUtils
import com.dorrotor.base_lib.utils.SeriesCourseMusicUtils
import com.dorrotor.base_lib.widget.seriescourse.OnMusicSwitchState
import com.dorrotor.base_lib.widget.seriescourse.SeriesBackgroundAudioSwitch
import com.ralvavan.android.flutterx.R
import io.flutter.embedding.android.TransparencyMode

/**
 * 系列课落地页
 */
@Route(path = "/flutterX/seriesCourse/landscape")
open class FlutterSeriesCourseLandscapeActivity() : FlutterHostActivity() {

    /**
     * -1 means no background music, so no switch is shown and transparency follows the base class.
     */
    private var bgResId = -1
    private lateinit var audioSwitch : SeriesBackgroundAudioSwitch

    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.apply {
            bgResId = getIntExtra("bg_music_res_id",-1)
        }
        super.onCreate(savedInstanceState)

        showShowBackgroundAudioButton()
    }

    /**
     * 有背景音乐时使用 TransparencyMode.opaque
     */
    override fun getTransparencyMode(): TransparencyMode {
        return if(bgResId == -1) super.getTransparencyMode() else TransparencyMode.opaque
    }

    private fun showShowBackgroundAudioButton(){
        if(isShowBackgroundAudioButton()){
            // The switch is added to the activity's content frame on top of the Flutter view, at
            // the top end and 70dp down.
            val decorView = window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
            audioSwitch = SeriesBackgroundAudioSwitch(this)
            audioSwitch.setSwitchDrawableIds(getAudioSwitchDrawableIds())
            val layoutParams = FrameLayout.LayoutParams(ScreenUtils.dp2px(47),ScreenUtils.dp2px(41))
            layoutParams.gravity = Gravity.END
            layoutParams.topMargin = ScreenUtils.dp2px(70)
            audioSwitch.layoutParams = layoutParams
            decorView.addView(audioSwitch)
            audioSwitch.setOnMusicSwitchStateListener(object : OnMusicSwitchState{
                override fun onMusicOn() {
                    // Switching on is ignored while the activity is finishing, so music does not
                    // restart as it closes; switching off always goes ahead.
                    if(isFinishing){
                        return
                    }
                    SeriesCourseMusicUtils.toggleBgMusicSwitch(this@FlutterSeriesCourseLandscapeActivity,bgResId,true)
                }

                override fun onMusicOff() {
                    SeriesCourseMusicUtils.toggleBgMusicSwitch(this@FlutterSeriesCourseLandscapeActivity,bgResId,false)
                }
            })

        }
    }

    open fun isShowBackgroundAudioButton():Boolean{
        return bgResId != -1
    }

    open fun getAudioSwitchDrawableIds():Array<Int?>{
        // Uses the art-box icons when the route contains bizSymbol=art_boxes, and the series icons
        // otherwise; each pair is ordered on, then off.
        return if(initialRoute?.contains("bizSymbol=art_boxes") == true){
            arrayOf(R.drawable.artbox_bg_music_on,R.drawable.artbox_bg_music_off)
        }else{
            arrayOf(R.drawable.series_bg_music_on,R.drawable.series_bg_music_off)
        }
    }


    override fun onResume() {
        super.onResume()

        if(isShowBackgroundAudioButton()){
            SeriesCourseMusicUtils.playSeriesCourseBgMusic(this,bgResId)
            // Shows the playback state reported after the play call instead of assuming playback
            // started.
            audioSwitch.updateMusicSwitchState(SeriesCourseMusicUtils.isSeriesCourseBgMusicPlaying())
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, even when no music resource was given.
        SeriesCourseMusicUtils.pauseSeriesCourseBgMusic()
    }

    /**
     *  更新音乐开关状态
     */
    fun toggleMusicSwitch(musicOn: Boolean){
        // audioSwitch is set only when a music resource exists; calling this without one throws an
        // uninitialized-property exception.
        audioSwitch.updateMusicSwitchState(musicOn)
    }

    /**
     * 隐藏底部虚拟按键
     */
    override fun needHideNavigationBar(): Boolean {
        return true
    }

    /**
     * 隐藏顶部状态栏
     */
    override fun needHideStatusBar(): Boolean {
        return true
    }
}
