package com.telnerix.call.model

/** 周一到周日，与 AllowTimePeriod.limitDate 的下标一一对应 */
val dayOfWeekItems = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
