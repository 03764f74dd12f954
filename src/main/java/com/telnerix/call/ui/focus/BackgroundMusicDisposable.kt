/*
 * Acts as the result of a Compose DisposableEffect: when the effect leaves composition, it stops
 * the FocusViewModel's music and sets the held music state to null.
 */
package com.telnerix.call.ui.focus

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import com.telnerix.call.utils.audio.BackgroundMusic

class BackgroundMusicDisposable(
    private val viewModel: FocusViewModel, private val state: MutableState<BackgroundMusic?>
) : DisposableEffectResult {
    override fun dispose() {
        // 停止播放背景音乐
        viewModel.audioManager.stopMusic()
        state.value = null
    }
}
