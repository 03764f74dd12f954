package com.telnerix.call.ui.limit

import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.limit.ui.AppInfo
import app.limit.ui.WhiteListRefreshAction
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import appinfo.AppNameResolver
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WhiteListAppViewModelTest {
    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        MMKV.initialize(AccessibilityState.innerApp)
    }

    // The whitelist screen's confirm button: the apps chosen in the view model become the settings' whitelist.
    @Test
    fun confirmStoresChosenAppsAsWhitelist() = runBlocking {
        val app = AccessibilityState.requireApp()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.reader" })
        val viewModel = WhiteListAppViewModel()
        val chosen = AppInfo("org.example.reader", AppNameResolver.getAppName("org.example.reader"))
        viewModel.mutableUiState.update { it.copy(selectedApps = listOf(chosen)) }

        var dismissed = false
        WhiteListRefreshAction(viewModel, { dismissed = true }, 1).invoke()

        val saved = withTimeout(5_000) {
            SettingsStore.settingsFlow().first { it.deviceLimitConfig.whiteAppsList == listOf("org.example.reader") }
        }
        assertEquals(listOf("org.example.reader"), saved.deviceLimitConfig.whiteAppsList)
        assertEquals(true, dismissed)
    }
}
