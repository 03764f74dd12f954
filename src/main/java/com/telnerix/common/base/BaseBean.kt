/*
 * Base for data classes that are Serializable and print as JSON through Gson.
 */
package com.telnerix.common.base

import com.blankj.utilcode.util.GsonUtils
import java.io.Serializable

/**
 * 数据对象基类：可放进 Intent（Serializable），toString 输出 JSON。
 */
open class BaseBean : Serializable {
    override fun toString(): String = GsonUtils.toJson(this)
}
