/*
 * Holds a thread-safe, initially empty cache from Char to String.
 */
package com.telnerix.call.utils

import java.util.concurrent.ConcurrentHashMap

object PinyinUtils {
    private val pinyinCache = ConcurrentHashMap<Char, String>()
}
