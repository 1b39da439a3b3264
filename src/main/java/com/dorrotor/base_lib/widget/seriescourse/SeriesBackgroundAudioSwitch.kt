/*
 * Acts as a tap toggle for background music and can slide out of and back into view, remembering
 * the music state while hidden. A tap calls toggleMusicSwitchState, which flips the state,
 * notifies the listener and swaps the background drawable. updateMusicSwitchState syncs the state
 * from outside without notifying anyone. Hiding through toggleSwitchShowState saves the current
 * state in preMusicSwitch and forces music off; showing again can restore it. Drawables come from
 * a two-element array, with index 0 for on and 1 for off.
 */
package com.dorrotor.base_lib.widget.seriescourse

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.dorrotor.base_lib.net.helper.RxHelper

/**
 * A background audio switch for series course
 */
class SeriesBackgroundAudioSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Both animations are built on first use and then reused, so their listeners are attached only
     * once.
     */
    private var slideIn: TranslateAnimation? = null

    private var slideOut: TranslateAnimation? = null

    private var onMusicSwitchStateListener: OnMusicSwitchState? = null

    /**
     * Starts true, so the view is treated as shown and music as on until told otherwise.
     */
    private var isSwitchShow = true

    private var isSwitchOn = true

    /**
     * A condition when switch controlling audio playing is gone
     */
    private var preMusicSwitch = isSwitchOn

    /**
     * Must hold exactly two ids, on then off; any other size leaves the background unchanged.
     */
    private var audioSwitchDrawableIds: Array<Int?>? = null


    init {
        initView(context)
        initListener()
    }

    fun setOnMusicSwitchStateListener(onMusicSwitchStateListener: OnMusicSwitchState?) {
        this.onMusicSwitchStateListener = onMusicSwitchStateListener
    }

    private fun initListener() {
        // Each tap requests the opposite of the current state, so the early return in
        // toggleMusicSwitchState never swallows a tap.
        RxHelper.viewClick(this, { toggleMusicSwitchState(!isSwitchOn) })
    }

    /**
     * Returns early when already in the requested state, so the listener is not fired twice for
     * the same state.
     */
    private fun toggleMusicSwitchState(musicOn: Boolean) {
        if (isSwitchOn == musicOn) {
            return
        }
        isSwitchOn = !isSwitchOn
        if (isSwitchOn) {
            onMusicSwitchStateListener?.onMusicOn()
        } else if (!isSwitchOn) {
            onMusicSwitchStateListener?.onMusicOff()
        }
        setAudioSwitchDrawable()
    }

    /**
     * Unlike toggleMusicSwitchState, this never calls the listener, and it is ignored while
     * hidden, so a hidden switch keeps the off state forced by hiding.
     */
    fun updateMusicSwitchState(musicOn: Boolean) {
        if (!isSwitchShow) {
            return
        }
        if (isSwitchOn == musicOn) {
            return
        }
        isSwitchOn = !isSwitchOn
        setAudioSwitchDrawable()
    }

    private fun setAudioSwitchDrawable() {
        if (audioSwitchDrawableIds.isNullOrEmpty()) {
            return
        }
        if (audioSwitchDrawableIds?.size != 2) {
            return
        }
        val i = if (isSwitchOn) 0 else 1
        // A null entry becomes 0, which the next check treats as no drawable.
        val drableId: Int = audioSwitchDrawableIds?.get(i) ?: 0 as Int
        if (drableId == 0) {
            return
        }
        setBackgroundResource(drableId)
    }

    /**
     * Example: music on, hide, so preMusicSwitch becomes true and onMusicOff fires; show with
     * resumeMusic true, so toggleMusicSwitchState(true) fires onMusicOn. With the default false,
     * music stays off after showing.
     */
    fun toggleSwitchShowState(showSwitch: Boolean, resumeMusic: Boolean = false) {
        if (isSwitchShow == showSwitch) {
            return
        }
        isSwitchShow = !isSwitchShow
        if (isSwitchShow) {
            slideIn()
            if (resumeMusic) {
                toggleMusicSwitchState(preMusicSwitch)
            }
        } else if (!isSwitchShow) {
            slideOut()
            // Must run before forcing off; reversing these two lines would always save false.
            preMusicSwitch = isSwitchOn
            toggleMusicSwitchState(false)
        }
    }

    private fun initView(context: Context) {}


    /**
     * slide in
     */
    private fun slideIn() {
        if (slideIn == null) {
            // Slides from 100 px right of its place to its place, while slideOut ends 150 px
            // right.
            slideIn = TranslateAnimation(
                100F,
                0F,
                0f,
                0f
            )
            slideIn!!.setDuration(500)
            slideIn!!.setInterpolator(LinearInterpolator())
            slideIn!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Made visible at the start so the slide itself is drawn.
                    visibility = VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        startAnimation(slideIn)
    }

    /**
     * Slide out
     */
    private fun slideOut() {
        if (slideOut == null) {
            slideOut = TranslateAnimation(
                0F,
                150F,
                0f,
                0f
            )
            slideOut!!.setDuration(500)
            slideOut!!.setInterpolator(LinearInterpolator())
            slideOut!!.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // GONE is applied only after the slide finishes, so the movement is seen
                    // before the view disappears.
                    visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        startAnimation(slideOut)
    }


    /**
     * The new ids are applied at once for the current state.
     */
    fun setSwitchDrawableIds(audioSwitchDrawableIds: Array<Int?>?) {
        this.audioSwitchDrawableIds = audioSwitchDrawableIds
        setAudioSwitchDrawable()
    }
}
