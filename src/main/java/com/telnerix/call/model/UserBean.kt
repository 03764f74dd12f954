/*
 * Serializable user record kept as JSON by UserInfo; fields with defaults, such as token,
 * commission and waitEndTime, may be absent from stored JSON.
 */
package com.telnerix.call.model

import kotlinx.serialization.Serializable

@Serializable
data class UserBean(
    val token: String = "",
    val headImgurl: String,
    val nickname: String,
    val account: String,
    val createdTime: Long,
    val commission: Int = 10, // 分佣比例
    val waitEndTime:Int=15,
    val vipEndTime: Long,
    var totalrewardMount: Int,
    var withrewardMount: Int,
    val isVip: Boolean,
    var inviteCode: String
)
