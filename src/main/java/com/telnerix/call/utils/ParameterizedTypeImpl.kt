/*
 * Describes List<clazz> with no owner type, so Gson can build typed lists from JSON arrays at
 * runtime.
 */
package com.telnerix.call.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** List<clazz> 的类型，给 Gson 解析 JSON 数组用 */
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {
    override fun getRawType(): Type = List::class.java

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)

    override fun getOwnerType(): Type? = null
}
