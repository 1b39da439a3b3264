/*
 * Keeps three independent single-instance audio players: a looping background track, a
 * button-click sound and a "level 3" clip played from a Uri. Each player is reused when it is
 * asked for the same resource or Uri again, and is paused, released and recreated when a different
 * one is asked for. The background player also obeys bgMusicSwitch, which turns play calls into
 * no-ops while it is off. Each player has its own release method, which clears its remembered id
 * or Uri so that the next request builds a fresh player.
 */
package com.dorrotor.base_lib.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.io.File

object SeriesCourseMusicUtils {

    const val BG_MUSIC_RES_ID = "bg_music_res_id"

    // 背景音乐音量开关，默认开启
    private var bgMusicSwitch = true
    /**
     * The switch is set before playing because playSeriesCourseBgMusic returns early while it is
     * off. Turning it off only pauses, so the existing player can resume later.
     */
    fun toggleBgMusicSwitch(context: Context, rawResInt: Int, musicOn: Boolean) {
        bgMusicSwitch = musicOn
        if (bgMusicSwitch) {
            playSeriesCourseBgMusic(context, rawResInt)
        } else {
            pauseSeriesCourseBgMusic()
        }
    }

    /**
     * Replays the last background id. Before any play, or after release, that id is 0. The play
     * call then takes the same-id branch with a null player, so nothing starts.
     */
    fun toggleBgMusicSwitch(context: Context, musicOn: Boolean) {
        bgMusicSwitch = musicOn
        if (bgMusicSwitch) {
            playSeriesCourseBgMusic(context, preSeriesCourseBgRawResId)
        } else {
            pauseSeriesCourseBgMusic()
        }
    }

    /**
     * 系列课背景音乐开关是否开启
     */
    fun isSeriesCourseBgMusicPlaying(): Boolean {
        // Reports the switch, not actual playback. It stays true while the music is paused by
        // pauseSeriesCourseBgMusic alone.
        return bgMusicSwitch
    }

    private var mSeriesCourseBgPlayer: MediaPlayer? = null
    private var preSeriesCourseBgRawResId = 0

    /**
     * 播放背景音乐
     */
    fun playSeriesCourseBgMusic(context: Context, rawResInt: Int) {
        if (!bgMusicSwitch) {
            return
        }
        // The same id resumes the existing looping player from where it was paused, instead of
        // recreating it.
        if (preSeriesCourseBgRawResId == rawResInt) {
            if (mSeriesCourseBgPlayer?.isPlaying == true) {
                //nothing to do here
            } else {
                mSeriesCourseBgPlayer?.start()
            }
        } else {
            // 声明为不同的音乐，就先停止之前的音乐播放，并release之前的实例，然后new一个新的
            if (mSeriesCourseBgPlayer != null) {
                pauseSeriesCourseBgMusic()
                mSeriesCourseBgPlayer?.release()
                mSeriesCourseBgPlayer = null
            }
            // MediaPlayer.create returns null on failure. In that case no new player is stored and
            // the previous id is kept.
            MediaPlayer.create(context, rawResInt)?.let { player ->
                // 背景音乐循环播放
                player.isLooping = true
                mSeriesCourseBgPlayer = player
                preSeriesCourseBgRawResId = rawResInt
                mSeriesCourseBgPlayer?.start()
            }
        }
    }

    /**
     * 暂停背景音乐
     */
    fun pauseSeriesCourseBgMusic() {
        if (mSeriesCourseBgPlayer?.isPlaying == true) {
            mSeriesCourseBgPlayer?.pause()
        }
    }

    /**
     * release系列课背景音乐
     */
    fun releaseSeriesCourseBgMusicResource() {
        // Resetting the id to 0 makes the next play with a real resource id build a new player.
        // The switch also returns to on.
        pauseSeriesCourseBgMusic()
        mSeriesCourseBgPlayer?.release()
        mSeriesCourseBgPlayer = null
        preSeriesCourseBgRawResId = 0
        // 恢复默认设置，默认开启开关
        bgMusicSwitch = true
    }

    // 单例控制，只保留一个按钮音效实例
    private var mPlayer: MediaPlayer? = null
    private var preRawResId = 0

    //==================================按钮点击播放音乐⬇️=========================================
    fun playMusicOnButtonClick(context: Context, rawResInt: Int) {
        // For the same sound, a player that is still playing is paused and rewound to 0 before
        // start. A rapid second click therefore restarts the effect from the beginning.
        if (preRawResId == rawResInt) {
            if (mPlayer?.isPlaying == true) {
                mPlayer?.pause()
                mPlayer?.seekTo(0)
            }
            mPlayer?.start()
        } else {
            // 声明为不同的音乐，就先停止之前的音乐播放，并release之前的实例，然后new一个新的
            if (mPlayer != null) {
                if (mPlayer?.isPlaying == true) {
                    mPlayer?.pause()
                }
                mPlayer?.release()
                mPlayer = null
            }
            MediaPlayer.create(context, rawResInt)?.let { player ->
                mPlayer = player
                preRawResId = rawResInt
                mPlayer?.start()
            }
        }
    }

    /**
     * 结束播放音乐资源
     */
    fun releaseButtonClickMusicResource() {
        mPlayer?.release()
        mPlayer = null
        // A 0 id makes the next click create a new player, even for the same resource.
        preRawResId = 0
    }
    //==================================按钮点击播放音乐⬆️=========================================

    //==================================三级视频暂停后播放音乐⬇️=========================================
    private const val ANDROID_RESOURCE = "android.resource://"
    private var mLevel3Player: MediaPlayer? = null
    private var preLevel3AudioUri: Uri? = null
    private var level3Prepared = false
    var canToggleMusicStateSwitch = true

    fun playMusicOnLevel3VideoPause(context: Context, uri: Uri?, onComplete: (() -> Unit)?) {
        if (uri == null) return
        // The same Uri is paused and then started, which resumes it. If async preparation is still
        // pending, level3Prepared is false, and onPrepared starts it instead.
        if (preLevel3AudioUri == uri) {
            pauseLevel3Audio()
            if (level3Prepared) mLevel3Player?.start()
        } else {
            if (mLevel3Player != null) {
                if (isLevel3AudioPlaying()) {
                    mLevel3Player?.pause()
                }
                mLevel3Player?.release()
                mLevel3Player = null
            }
            // Uris built by resourceIdToUri contain this prefix. They are created synchronously,
            // so they count as prepared at once.
            if (uri.toString().contains(ANDROID_RESOURCE)) {
                MediaPlayer.create(context, uri)?.let { player ->
                    player.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                        override fun onCompletion(p0: MediaPlayer) {
                            onComplete?.invoke()
                        }
                    })
                    mLevel3Player = player
                    level3Prepared = true
                    preLevel3AudioUri = uri
                    mLevel3Player?.start()
                }
            } else {
                // 非本地资源，异步准备后播放
                val player = MediaPlayer()
                try {
                    player.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                        override fun onCompletion(p0: MediaPlayer) {
                            //播放完毕回调
                            onComplete?.invoke()
                        }
                    })
                    // Starts whatever mLevel3Player holds at the moment preparation finishes.
                    player.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                        override fun onPrepared(p0: MediaPlayer?) {
                            level3Prepared = true
                            mLevel3Player?.start()
                        }
                    })
                    player.setDataSource(context, uri)
                    // The Uri is stored before prepareAsync, so a repeat call during preparation
                    // takes the same-Uri branch and will not start an unprepared player.
                    level3Prepared = false
                    mLevel3Player = player
                    preLevel3AudioUri = uri
                    player.prepareAsync()
                } catch (e: Exception) {
                    e.printStackTrace()
                    player.release()
                    // If setDataSource throws, the player was never stored. Fields are cleared
                    // only when the failure came after assignment.
                    if (mLevel3Player === player) {
                        mLevel3Player = null
                        preLevel3AudioUri = null
                    }
                }

            }
        }
    }

    fun pauseLevel3Audio() {
        if (isLevel3AudioPlaying()) {
            mLevel3Player?.pause()
        }
    }

    fun isLevel3AudioPlaying(): Boolean {
        return mLevel3Player != null && mLevel3Player?.isPlaying == true
    }

    fun resourceIdToUri(context: Context, rawResInt: Int): Uri {
        return Uri.parse(ANDROID_RESOURCE + context.packageName + File.separator + rawResInt)
    }

    fun releaseLevel3PauseRetryMusicResource() {
        pauseLevel3Audio()
        mLevel3Player?.release()
        mLevel3Player = null
        // Clearing the Uri makes the next call build a new player, even for the same Uri.
        preLevel3AudioUri = null
    }
    //==================================三级视频暂停后播放音乐⬆️=========================================
}
