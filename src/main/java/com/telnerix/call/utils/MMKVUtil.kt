/*
 * Wraps the process-wide default MMKV store in typed put and get calls keyed by string, plus a
 * refusal-timeout check and two stored properties. init must run first: it initializes MMKV and
 * assigns mmkv, which every accessor dereferences with !!, so any earlier call throws.
 */
package com.telnerix.call.utils

import android.content.Context
import com.tencent.mmkv.MMKV

object MMKVUtil {
    var mmkv: MMKV? = null

    fun init(activity: Context) {
        MMKV.initialize(activity)
        mmkv = MMKV.defaultMMKV()
    }

    fun putString(key: String?, v: String?) {
        mmkv!!.putString(key, v)
    }

    fun getString(key: String?, string: String): String {
        return mmkv!!.getString(key, string)!!
    }

    fun putInt(key: String?, v: Int) {
        mmkv!!.putInt(key, v)
    }

    /**
     * Returns -1 when the key is absent; the two-argument overload takes another default.
     */
    fun getInt(key: String?): Int {
        return mmkv!!.decodeInt(key, -1)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return mmkv!!.decodeInt(key, defaultValue)
    }

    fun putLong(key: String?, v: Long) {
        mmkv!!.putLong(key, v)
    }

    fun getLong(key: String?): Long {
        return mmkv!!.decodeLong(key)
    }

    fun putFloat(key: String?, v: Float) {
        mmkv!!.putFloat(key, v)
    }

    fun getFloat(key: String?): Float {
        return mmkv!!.decodeFloat(key)
    }

    fun putBool(key: String?, v: Boolean) {
        mmkv!!.putBoolean(key, v)
    }

    fun getBool(key: String?): Boolean {
        return mmkv!!.decodeBool(key, false)
    }

    fun getBool(key: String?, b: Boolean): Boolean {
        return mmkv!!.decodeBool(key, b)
    }

    // True once more than two days have passed since the refusal for this page was stored
    fun isOverRefuseTime(page: String?): Boolean {
        // The key gets the page appended, so a null page reads "setRefuseTimenull"; 172800000 ms
        // is 2 × 24 × 3600 × 1000.
        val setRefuseTime = System.currentTimeMillis() - getLong("setRefuseTime$page")
        return setRefuseTime > 172800000L
    }
    var lastSyncTime: Long
        get() = getLong("lastSyncTime")
        set(lastSyncTime) {
            putLong("lastSyncTime", lastSyncTime)
        }

    /**
     * Reads as an empty string when never set.
     */
    var token: String
        get() = getString("token", "")
        set(token) {
            putString("token", token)
        }
}
