/*
 * The app's main screen host: it sets up the splash screen and edge-to-edge window, starts
 * coroutines tied to its lifecycle, sets the Compose content and sends Back to the background
 * instead of finishing. onStart and onStop raise and lower ForegroundState.activityCount, which
 * the usage view models turn into an in-foreground signal. onPause stamps lastPauseTime and
 * onResume compares it with the clock to set needsAuth on the MainViewModel when a password is
 * enabled.
 */
package com.telnerix.call.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import unnamed.ComposeLambda
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.telnerix.call.ext.launchTry
import app.ui.compose.AccessibilityState
import dagger.hilt.android.AndroidEntryPoint
import foreground.ForegroundState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.limit.ui2.AppLogger
import app.store.SettingsStore
import android.widget.Toast
import androidx.compose.runtime.Composable
import com.telnerix.call.permission.WeeklyUsageCollector
import com.telnerix.call.permission.ignoreBatteryOptimizationState
import com.telnerix.call.permission.requiredPermission
import app.launch.PermissionFlowLambda
import app.ui.compose.FocusFlowCollector
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.FlowCollector

@AndroidEntryPoint class MainActivity: Hilt_MainActivity() {
	/**
	 * Zero means no pause has happened in this instance, so the first resume after creation always
	 * asks for the password when it is enabled.
	 */
	var lastPauseTime = 0L
	val mainViewModel: MainViewModel by viewModels()
	/**
	 * Registering as a field initializer runs during construction, which the Activity Result API
	 * needs before the activity reaches STARTED.
	 */
	private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted) Toast.makeText(this, "通知权限被拒绝,App内的悬浮主窗口将无法显示", Toast.LENGTH_SHORT).show()
    }
	override fun onCreate(savedInstanceState: Bundle?): Unit {
		// The splash screen library needs this before super.onCreate.
		installSplashScreen()
		enableEdgeToEdge()
		// From Q the system may draw a contrast scrim behind a transparent navigation bar, so
		// enforcement is turned off; below Q a colour of 0 is fully transparent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			window.isNavigationBarContrastEnforced = false
		} else {
			window.navigationBarColor = 0
		}
		super.onCreate(savedInstanceState)
		isDebugInspectorInfoEnabled = false
		// Runs in the activity scope so the log sync ends when this activity is destroyed.
		lifecycleScope.launch { autoSyncLog() }
		lifecycleScope.launch { checkAndRequestBatteryWhitelist() }
		// Keeps the task's Recents visibility in step with the hide-from-Recents setting.
		lifecycleScope.launch { PermissionFlowLambda(this@MainActivity, 0)() }
		setContent(content = ComposeLambda(1, savedInstanceState, this) as @Composable () -> Unit)
		// Moving the task back keeps the activity alive, so its lifecycleScope coroutines keep
		// running; the true argument works wherever this activity sits in the task.
		onBackPressedDispatcher.addCallback(owner = this,object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() { moveTaskToBack(true) }
			}
		)
	}
	override fun onDestroy(): Unit {
		super.onDestroy()
		AppLogger.log("onDestroy", "call_log_debug")
	}
	override fun onNewIntent(intent: Intent): Unit {
		super.onNewIntent(intent)
		AppLogger.log("onNewIntent", "call_log_debug")
		intent?.data?.let { uri ->
			val code = uri.getQueryParameter("code") ?: return@let
		}
	}
	override fun onPause(): Unit {
		super.onPause()
		lastPauseTime = System.currentTimeMillis()
		AppLogger.log("onPause", "call_log_debug")
	}
	override fun onResume(): Unit {
		super.onResume()
		// appScope lives outside this activity, so this work is not cancelled by a later pause or
		// destroy.
		AccessibilityState.appScope.launchTry(Dispatchers.IO) { WeeklyUsageCollector() }
		// Ask for the password again when the app was away for more than 30 seconds
		if (SettingsStore.settingsFlow().value.enablePassword) {
			val now = System.currentTimeMillis()
			// Paused at t=0 and resumed at 20,000 ms gives no prompt; resumed at 45,000 ms gives
			// 45,000 > 30,000 and sets needsAuth; needsAuth is never cleared here.
			if (lastPauseTime == 0L || now - lastPauseTime > 30_000) {
				mainViewModel.needsAuth.value = true
			}
		}
	}
	override fun onStart(): Unit {
		super.onStart()
		// Each onStart is matched by one onStop, so a count above zero means some activity is
		// started; update applies the change atomically.
		ForegroundState.activityCount.update { it + 1 }
	}
	override fun onStop(): Unit {
		super.onStop()
		ForegroundState.activityCount.update { it - 1 }
	}
	/** Asks once per launch to leave the app out of battery optimisation, so its services keep running. */
	private suspend fun checkAndRequestBatteryWhitelist() {
		requiredPermission(ignoreBatteryOptimizationState)
	}
	/** Keeps the file log of LogUtils in step with the log2FileSwitch setting. */
	private suspend fun autoSyncLog() {
		SettingsStore.settingsFlow().collect(FocusFlowCollector(FlowCollector { LogUtils.getConfig().setLog2FileSwitch(it as Boolean) }, 2))
	}
}
