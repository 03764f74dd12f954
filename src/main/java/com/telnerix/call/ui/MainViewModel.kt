package com.telnerix.call.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnerix.call.service.FloatingCountUpService
import com.telnerix.call.utils.clearCache
import com.telnerix.call.utils.update.UpdateStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.store.SettingsStore
import com.telnerix.call.ui.common.AlertDialogOptions
import com.telnerix.call.utils.update.VersionLog

/**
 * init runs once per ViewModel instance. A configuration change reuses the instance, so this work
 * is not repeated on rotation.
 */
@HiltViewModel
class MainViewModel: ViewModel() {
	val updateInfo = MutableStateFlow<UpdateInfo?>(null)
	/** The dialog on screen, if any: set by waitResult, drawn by DialogOptions. */
	val downloadProgress = MutableStateFlow<AlertDialogOptions?>(null)
	/**
	 * Set to true by MainActivity.onResume. The UI reads needsAuthState, which is read-only.
	 */
	val needsAuth = MutableStateFlow(false)
	val needsAuthState = needsAuth.asStateFlow()
	val updateStatus = UpdateStatus()
	init {
		// Settings are read once, at creation. Changing them later has no effect on this instance.
		if (SettingsStore.settingsFlow().value.autoCheckAppUpdate) {
			viewModelScope.launch(Dispatchers.IO) { checkGithubUpdateLambda(this@MainViewModel) }
		}
		clearCache()
		viewModelScope.launch { fcmTokenCollector() }
		viewModelScope.launch { fcmMessageCollector() }
		// The service starts if either float window is enabled.
		if (SettingsStore.settingsFlow().value.enableCountDownAbFloatWindow || SettingsStore.settingsFlow().value.enableCountUpAbFloatWindow) {
			FloatingCountUpService.start()
		}
	}
}

/** The release found by the update check. */
typealias UpdateInfo = VersionLog

/** The tree names no release source for the self-update check (and no switch turns it on), so nothing is fetched. */
suspend fun checkGithubUpdateLambda(viewModel: MainViewModel) {}

/** Push messaging is not part of this build: no token and no message ever arrive. */
suspend fun fcmTokenCollector() {}

suspend fun fcmMessageCollector() {}
