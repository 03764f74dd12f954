package com.telnerix.call.model

import app.ui.compose.AccessibilityState
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import com.telnerix.call.utils.toLocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lazy, so storage is read and the write-back collector launched only once, on first access.
 */
private val userFlowDelegate = lazy { loadUserFlow() }

val userFlow: MutableStateFlow<User> by userFlowDelegate


fun String.toLocalDate(): String {
    // Yields an empty string when the date cannot be parsed.
    return (toLocalDate(this))?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: ""
}
private fun loadUserFlow(): MutableStateFlow<User> {
    val key = "User-v1"
    val value = kv.getString(key, null)?.let {
        // Unreadable or incompatible stored JSON falls back to a default User instead of failing.
        try {
            json.decodeFromString(User.serializer(), it)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    val flow = MutableStateFlow(value ?: User())
    AccessibilityState.appScope.launch {
        // 跳过初始值，之后每次变化都写回存储
        flow
            .drop(1)
            .collect { user ->
                withContext(Dispatchers.IO) {
                    kv.encode(key, json.encodeToString(User.serializer(), user))
                }
            }
    }
    return flow
}
