/*
 * Holds the signed-in user's profile as a serializable model and exposes it as one shared state
 * flow. The flow is read from key-value storage on first access, or starts from a default User
 * when nothing is stored or the stored text can't be decoded. After that, every new value is
 * written back as JSON on the IO dispatcher.
 */
package com.telnerix.call.model

import app.ui.compose.AccessibilityState
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import com.telnerix.call.utils.toLocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

@Serializable
data class User(
    val avatar: String? = "",
    val account: String? = "点击微信登录",
    val createdAt: String? = "",
    val isPermanentVip: Boolean? = false,
    val isVip: Boolean? = false,
    var nickname: String? = "点击微信登陆",
    val settings: Settings? = Settings(),
    val sex: String? = "",
    val qqGroupKey: String? = "",
    val vipEndTime: String? = "",
    val qqNumber: String? = "",
    val inviteCode: String? = "",
    val qrCodeUrl: String? = "",
    val status: Int? = 1
) {
    /**
     * 是否已登录
     */
    fun isLogin(): Boolean {
        // Both conditions must hold, so a default User, whose avatar is empty, never counts as
        // logged in.
        return MMKVUtil.token.isNotEmpty() && avatar?.isNotEmpty() == true
    }

    /**
     * 注册时间
     */
    val registerTime: String
        get() {
            return createdAt?.toLocalDate().toString()
        }

    fun vipEndTime(): String {
        return vipEndTime?.toLocalDate().toString()
    }
}

/**
 * With the lazy delegate, storage is read and the collector is started only on first access to
 * userFlow.
 */
private val userFlowDelegate = lazy { loadUserFlow() }

val userFlow: MutableStateFlow<User> by userFlowDelegate


fun String.toLocalDate(): String {
    // Output uses the yyyy-MM-dd pattern, and an unparseable input gives an empty string.
    return (toLocalDate(this))?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: ""
}
private fun loadUserFlow(): MutableStateFlow<User> {
    val key = "User-v1"
    val value = kv.getString(key, null)?.let {
        try {
            // Corrupt stored JSON is logged and treated as absent.
            json.decodeFromString(User.serializer(), it)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    val flow = MutableStateFlow(value ?: User())
    // This collector runs in the app-wide scope and re-encodes the whole User for each change.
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
