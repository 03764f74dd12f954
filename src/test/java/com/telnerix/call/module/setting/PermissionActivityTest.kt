/*
 * Drives the permission guide screen through Robolectric shadows. Rows start unselected while
 * nothing is granted. A click on an ungranted row starts the matching system settings intent,
 * which the test reads back from the activity's queue of started intents. Once the shadows report
 * the grants and the activity is paused and resumed, the rows turn selected and clicks start
 * nothing. The accessibility row asks for confirmation in a dialog first.
 */
package com.telnerix.call.module.setting

import android.os.PowerManager
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.telnerix.call.service.MyAccessibilityService
import com.telnerix.call.APP
import com.telnerix.common.view.UITextView
import com.zongjie.time.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The permission guide marks granted rows and a row's click opens the system screen it names. */
@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    @Test
    fun rowsShowGrantsAndOpenSystemSettings() {
        APP.defaultApp = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val activity = controller.get()
        val overlay = activity.requireViewById<UITextView>(R.id.float_permission)
        val battery = activity.requireViewById<UITextView>(R.id.battery_permission)
        // By default the shadows report no overlay permission and no battery exemption.
        assertFalse(overlay.isSelected)
        assertFalse(battery.isSelected)

        battery.performClick()
        // nextStartedActivity removes the intent it returns, so the later check sees only intents
        // started after this one.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        // The request names this app through a package: URI.
        assertEquals("package:${activity.packageName}", request.dataString)

        // granted in system settings, the rows change when the guide comes back
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity.getSystemService(PowerManager::class.java))
            .setIgnoringBatteryOptimizations(activity.packageName, true)
        // A pause and resume makes the guide read the permission states again.
        controller.pause().resume()
        assertTrue(overlay.isSelected)
        assertTrue(battery.isSelected)
        battery.performClick()
        // A granted row starts no settings screen.
        assertNull(shadowOf(activity).nextStartedActivity)

        // the accessibility row, once confirmed, points Settings at the app's own service
        activity.requireViewById<UITextView>(R.id.tvAbView).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The confirm button of the dialog started this intent.
        val a11y = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, a11y.action)
        // The extra holds the service's flattened component name, package then class after a
        // slash.
        assertEquals("${activity.packageName}/${MyAccessibilityService::class.java.name}", a11y.getStringExtra(":settings:fragment_args_key"))
    }
}
