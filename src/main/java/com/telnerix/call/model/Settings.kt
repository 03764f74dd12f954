package com.telnerix.call.model

import kotlinx.serialization.Serializable

/**
 * 设置数据类
 * @property notification 是否开启通知
 * @property notificationContent 通知内容
 */
@Serializable
data class Settings(
    val notification: Boolean = false,
    val notificationContent: String = ""
)
