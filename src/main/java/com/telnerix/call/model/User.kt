package com.telnerix.call.model

import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.toLocalDate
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
        // Login requires a stored token and a non-empty avatar; the avatar is checked only when a
        // token exists.
        return MMKVUtil.token.isNotEmpty() && avatar?.isNotEmpty()!!
    }

    /**
     * 注册时间
     */
    val registerTime: String
        get() {
            // A null createdAt gives the text "null", because toString runs on the nullable
            // result.
            return createdAt?.toLocalDate().toString()
        }

    fun vipEndTime(): String {
        return vipEndTime?.toLocalDate().toString()
    }
}
