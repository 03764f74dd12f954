package app.store

import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings of the app as one state flow. Read from MMKV "store-v1" on first use (defaults when
 * absent or unreadable); every later change is written back there as JSON.
 * Callers reach the same flow under several names.
 */
object SettingsStore {
    private const val KEY = "store-v1"

    @JvmStatic
    val settingsFlow: MutableStateFlow<AppSettings> by lazy { load() }

    fun settingsFlow() = settingsFlow

    @JvmStatic
    val settingsState get() = settingsFlow

    fun settingsState() = settingsFlow

    @JvmStatic
    val stateFlow get() = settingsFlow

    val settings get() = settingsFlow

    val appSettings get() = settingsFlow

    fun current() = settingsFlow

    private fun load(): MutableStateFlow<AppSettings> {
        val stored = kv.getString(KEY, null)?.let {
            try {
                json.decodeFromString(AppSettings.serializer(), it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        val flow = MutableStateFlow(stored ?: AppSettings())
        MainScope().launch {
            flow.drop(1).collect { settings ->
                withContext(Dispatchers.IO) {
                    kv.encode(KEY, json.encodeToString(AppSettings.serializer(), settings))
                }
            }
        }
        return flow
    }
}
