/*
 * Acts as a Compose dispose result: when the effect leaves composition, it hands the current edit
 * data to the callback, and does nothing if the state holds null.
 */
package com.telnerix.call.ui.todo

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.todo.TaskEditData

class TaskEditDisposableEffect(
    private val state: MutableState<TaskEditData?>,
    private val onDisposed: (TaskEditData) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        state.value?.let(onDisposed)
    }
}
