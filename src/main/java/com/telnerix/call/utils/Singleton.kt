/*
 * Holds the shared Json configuration and an accessor that fetches the default MMKV instance on
 * each read.
 */
package com.telnerix.call.utils

import com.tencent.mmkv.MMKV
import kotlinx.serialization.json.Json

/** App-wide JSON: defaults are written, unknown keys are skipped when reading. */
val json = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
}

/** The default MMKV store; MMKV.initialize must have run. */
val kv: MMKV
    get() = MMKV.defaultMMKV()
