package app.ui.compose

import app.core.SingletonFactory
import android.app.Application
import android.provider.Settings
import android.text.TextUtils
import app.limit.ui2.AppLogger
import com.telnerix.call.App
import com.telnerix.call.service.A11yService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

object AccessibilityState {
    /**
     * Must be assigned before requireApp or isAccessibilityServiceEnabled runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var innerApp: App

    val appScopeLazy = lazy(SingletonFactory(7))
    val appScope: CoroutineScope
        get() = appScopeLazy.value as CoroutineScope

    val serviceLazy = lazy(SingletonFactory(8))

    val utilsLazy = lazy(SingletonFactory(9))

    val accessibilityFlow = MutableStateFlow(false)

    /**
     * Built when the object is first initialized, which also forces appScopeLazy. Eagerly collects
     * from then on. It starts at false and changes only after accessibilityFlow has held a new
     * value for 1000 ms. For example, a quick true→false within a second leaves it at false.
     */
    val debouncedAccessibility: StateFlow<Boolean> = accessibilityFlow
        .debounce(1000L)
        .distinctUntilChanged()
        .stateIn(appScope, SharingStarted.Eagerly, false)

    val appKey = "YOUR_APP_KEY"

    val idLazy = lazy(SingletonFactory(10))

    fun requireApp(): Application = innerApp

    /** Checks whether this app's accessibility service is listed in the enabled services setting. */
    fun isAccessibilityServiceEnabled(): Boolean {
        // A failed read of the setting is treated the same as an empty one: the service counts as
        // disabled.
        var enabledServicesSetting: String? = null
        try {
            enabledServicesSetting = Settings.Secure.getString(requireApp().contentResolver, "enabled_accessibility_services")
        } catch (_: Exception) {}
        if (enabledServicesSetting == null || enabledServicesSetting.isEmpty()) return false
        // The setting is a colon-separated list of package/class component names, compared
        // ignoring case. Only the full form with the canonical class name matches here, not a
        // short ".Class" entry.
        val colonSplitter = TextUtils.SimpleStringSplitter(':')
        colonSplitter.setString(enabledServicesSetting)
        while (colonSplitter.hasNext()) {
            val componentName = colonSplitter.next()
            val serviceName = requireApp().packageName + "/" + A11yService::class.java.canonicalName
            AppLogger.log("accessibilityService :$componentName ")
            if (componentName.equals(serviceName, true)) {
                return true
            }
        }
        return false
    }
}
