/*
 * Serializable record pairing a version name and code with its update notes.
 */
package com.telnerix.call.utils.update

import kotlinx.serialization.Serializable

@Serializable
data class VersionLog(
    // 版本名
    val name: String,
    // 版本号
    val code: Int,
    // 版本更新日志
    val desc: String
)
