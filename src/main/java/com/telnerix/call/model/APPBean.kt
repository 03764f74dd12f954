package com.telnerix.call.model

/**
 * APP定制规则
 */
class APPBean(
    var packageName : String = "",
    var appName : String = "",
    var icon : String = "",
    var coreApp: Boolean = false,
    var systemApp: Boolean = false,
    var isSelect: Boolean = false,
    var index : String = "",
    var states : Int = 0,
)
