package com.telnerix.call.module

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.telnerix.call.APP
import com.telnerix.common.utils.SpHelper
import app.store.SettingsStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Without the stored consent the splash shows the policy dialog; agreeing stores it and opens MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun agreeingStoresConsentAndOpensMain() {
        APP.defaultApp = RuntimeEnvironment.getApplication()
        MMKV.initialize(APP.defaultApp)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        assertTrue(SpHelper.getBoolean("privacyPolicy"))
        assertTrue(SettingsStore.settingsFlow().value.agreePrivacy)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
