/*
 * Every property and function here returns the same lazily created MutableStateFlow, so a write
 * made through any name is seen through all of them.
 */
package app.store

import app.core.SingletonFactory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings of the app as one state flow, built on first use by SingletonFactory(24): read from
 * MMKV "store-v1" (defaults when absent or unreadable); every later change is written back there as JSON.
 * Callers reach the same flow under several names.
 */
object SettingsStore {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    val settingsFlow: MutableStateFlow<AppSettings> by lazy { SingletonFactory(24)() as MutableStateFlow<AppSettings> }

    fun settingsFlow() = settingsFlow

    @JvmStatic
    val settingsState get() = settingsFlow

    fun settingsState() = settingsFlow

    @JvmStatic
    val stateFlow get() = settingsFlow

    val settings get() = settingsFlow

    val appSettings get() = settingsFlow

    fun current() = settingsFlow
}
