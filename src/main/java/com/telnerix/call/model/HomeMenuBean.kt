package com.telnerix.call.model

/**
 * @description: 核心功能内容
 */
data class HomeMenuBean(
    val groupId:Int,
    val homeId: Int,     //主要事件id
    val order: Int,
    val drawableId: Int,
    val name: String,
)
