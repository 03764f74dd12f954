package com.telnerix.call.model

import kotlinx.serialization.Serializable

/**
 * Only duration lacks a default, so decoding fails when it is missing.
 */
@Serializable
data class MemberPlanBean(
    val description: String? = "",// 套餐详细描述
    val duration: Duration, // 会员时长
    val id: String = "",// 订阅套餐ID
    val name: String? = "",// 套餐名称
    val original_price: Double? = 0.0,// 原价
    val price: Double? = 0.0,// 当前售价
    val sort_order: Int? = 0// 排序顺序
)
