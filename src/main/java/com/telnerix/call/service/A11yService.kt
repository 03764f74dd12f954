package com.telnerix.call.service

import android.accessibilityservice.AccessibilityService
import android.app.usage.UsageStatsManager
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.limit.ui2.AppLogger
import app.ui.compose.AccessibilityState
import com.telnerix.call.service.core.useAliveView
import com.telnerix.call.utils.OnA11yConnected
import com.telnerix.call.utils.OnA11yEvent
import com.telnerix.call.utils.OnCreate
import com.telnerix.call.utils.OnDestroy
import com.telnerix.call.utils.useLogLifecycle
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class A11yService :
    AccessibilityService(),
    OnCreate,
    OnA11yConnected,
    OnA11yEvent,
    OnDestroy,
    LifecycleOwner, SavedStateRegistryOwner {

    /**
     * Null events, and events `isUseful` rejects, never reach the registered callbacks.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event != null && event.isUseful()) {
            onA11yEvent(event = event)
        }
    }

    companion object {
        /**
         * Weak, so this static field never keeps a destroyed service alive; `instance` is null
         * whenever no service is live.
         */
        internal var weakInstance = WeakReference<A11yService>(null)

        val instance: A11yService?
            get() = weakInstance.get()

        val isRunning = MutableStateFlow(false)

        val _packageNameFlow = MutableStateFlow("")
        /**
         * Keeps collecting `_packageNameFlow` for 5 seconds after the last subscriber leaves.
         * Subscribers see "" until a value arrives.
         */
        val currentPackageFlow: StateFlow<String> =
            _packageNameFlow
                .stateIn(
                    scope = AccessibilityState.appScope,
                    started = SharingStarted.WhileSubscribed(5000),
                    initialValue = "",
                )
    }

    val TAG = "A11yService"

    /**
     * Runs during construction, before `onCreate`, so the app from `AccessibilityState` must
     * already be available here.
     */
    private val usageStatsManager =
        AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

    val _lifecycleRegistry = LifecycleRegistry(this)

    /**
     * This getter is read only after construction, so it can refer to the controller declared
     * below.
     */
    override val savedStateRegistry: SavedStateRegistry
        get() = _savedStateRegistryController.savedStateRegistry

    private val _savedStateRegistryController = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle = _lifecycleRegistry

    private val systemPackages =
        setOf(
            "com.miui.personalassistant",
            "com.android.systemui",
            "com.android.launcher",
            "com.miui.home",
            "com.miui.screenshot",
            "com.huawei.android.launcher",
        )

    override val a11yEventCallbacks: MutableList<(AccessibilityEvent) -> Unit> = mutableListOf()

    override fun onCreate() {
        super.onCreate()
        // `onCreated` callbacks run before the lifecycle reaches CREATED.
        onCreated()
        // Attach must precede restore, and both must run while the lifecycle is still INITIALIZED,
        // that is, before ON_CREATE.
        _savedStateRegistryController.performAttach()
        _savedStateRegistryController.performRestore(null)
        _lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // `onDestroyed` callbacks run while the lifecycle is still CREATED.
        onDestroyed()
        _lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onInterrupt() {

    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        onA11yConnected()
    }

    /**
     * Hooks are registered during construction so they are in place before `onCreate` and the
     * first event. This block must stay below the property initializers.
     */
    init {
        AppLogger.log("init", "A11yService")
        useLogLifecycle()
        useRunningState()
        useAliveView()
    }
}
