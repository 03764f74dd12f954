/*
 * Checks that the settings switches write their flags to SpHelper and that turning the
 * notification switch off sends ForegroundService an intent with the removeNotify action.
 */
package com.telnerix.call.module.setting

import android.widget.Switch
import com.telnerix.call.APP
import com.telnerix.call.service.ForegroundService
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings switches save their flags and turning the notification off tells ForegroundService to remove it. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /**
     * performClick toggles the switch; the pressed state is set first so the change counts as the
     * user's.
     */
    private fun Switch.tap() {
        isPressed = true // the listeners act on touches only
        performClick()
    }

    @Test
    fun switchesSaveFlagsAndRemoveNotification() {
        APP.defaultApp = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        val notify = activity.requireViewById<Switch>(R.id.sw_notify)
        assertTrue(notify.isChecked) // on until turned off
        notify.tap()
        // One tap from the default on state stores false under sw_notify.
        assertFalse(SpHelper.getBoolean("sw_notify"))
        // The intent the activity sent with startService, read from the shadow's queue.
        val sent = shadowOf(activity).nextStartedService
        assertEquals(ForegroundService::class.java.name, sent.component!!.className)
        assertEquals("removeNotify", sent.action)

        activity.requireViewById<Switch>(R.id.sw_remind).tap()
        // The sw_remind switch stores its flag under the show_float_button key.
        assertTrue(SpHelper.getBoolean("show_float_button"))
    }
}
