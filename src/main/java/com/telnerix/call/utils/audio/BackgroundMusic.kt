/*
 * One music entry with its raw resource; the entry with id 1 means silence.
 */
package com.telnerix.call.utils.audio

import androidx.annotation.RawRes

/**
 * 背景音乐：id 1 为静音项
 */
data class BackgroundMusic(val id: Int, val name: String, @RawRes val resId: Int) {
    val isMute: Boolean
        get() = id == 1
}
