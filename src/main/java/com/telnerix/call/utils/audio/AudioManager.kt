/*
 * Owns at most one MediaPlayer at a time: playMusic starts a looping track, pauseMusic and a
 * repeated playMusic continue it, and stopMusic releases it. endBgMusic replaces the music with a
 * single ring.
 */
package com.telnerix.call.utils.audio

import android.media.MediaPlayer
import com.telnerix.call.R
import splitties.init.appCtx

/**
 * 背景音乐播放：循环播放选中的音乐，结束时播放一次铃声
 */
class AudioManager {
    private var player: MediaPlayer? = null
    private var current: BackgroundMusic? = null

    val isPlaying: Boolean
        get() = player?.isPlaying == true

    // 暂停后再次播放同一首音乐时从暂停处继续
    fun playMusic(music: BackgroundMusic) {
        if (music == current && player != null) {
            player?.start()
            return
        }
        stopMusic()
        current = music
        // MediaPlayer.create returns null when the resource cannot be played, which leaves player
        // null while current is set.
        player = MediaPlayer.create(appCtx, music.resId)?.apply {
            isLooping = true
            start()
        }
    }

    fun pauseMusic() {
        if (isPlaying) player?.pause()
    }

    fun stopMusic() {
        player?.release()
        player = null
        current = null
    }

    // 专注结束铃声
    fun endBgMusic() {
        stopMusic()
        // The ring does not loop, and its player stays held until the next stopMusic or playMusic.
        player = MediaPlayer.create(appCtx, R.raw.ring)?.apply { start() }
    }
}
