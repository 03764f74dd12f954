/*
 * Reads NetConfig.app on every call instead of keeping its own copy.
 */
package net.braretro

import android.content.Context

/**
 * The application context the network layer was set up with (NetConfig.initialize, run from
 * App.onCreate).
 */
object AppContextHolder {
    fun appContext(): Context = NetConfig.app
}
