/*
 * Key-value storage over one private SharedPreferences file, opened lazily through the application
 * instance on first use. Store wraps typed reads that take defaults and writes that commit. The
 * SpHelper functions read with a false or empty-string default and send every write through Store.
 */
package com.telnerix.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.telnerix.call.APP

/**
 * 旧版本的键值存储。数据放在 MMKV 默认实例所用的同一个文件（mmkv.default）里。
 */
object SpHelper {

    class Store(private val prefs: SharedPreferences) {
        fun decodeBool(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
        fun decodeLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)
        /**
         * The elvis keeps the result non-null for the String return type.
         */
        fun decodeString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue
        /**
         * commit writes on the calling thread and returns whether the write succeeded.
         */
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).commit()
        fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()
        fun encode(key: String, value: String) = prefs.edit().putString(key, value).commit()
    }

    val kv: Store by lazy { Store(APP.instance.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)) }

    val mmkv: Store get() = kv

    fun getBoolean(key: String): Boolean = kv.decodeBool(key, false)

    fun getString(key: String): String = kv.decodeString(key, "")

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    /**
     * Any value that is not a Boolean is stored as its toString text. For example, 5L is stored as
     * "5" and must be read back with getString.
     */
    fun put(key: String, value: Any) {
        if (value is Boolean) putBoolean(key, value) else putString(key, value.toString())
    }
}
