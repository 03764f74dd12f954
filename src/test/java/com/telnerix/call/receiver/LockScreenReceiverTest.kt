/*
 * Calls the screen and boot receivers directly and reads the service intents they send from the
 * application shadow's queue. The shadow ActivityManager first lists ForegroundService as running,
 * so screen off, screen on and boot send stopTimer, startTimer and updateNotify to it. Nothing is
 * sent while the privacyPolicy flag is unset. With no running services listed, boot starts the
 * service itself.
 */
package com.telnerix.call.receiver

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.telnerix.call.APP
import com.telnerix.call.service.ForegroundService
import com.telnerix.common.utils.SpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screen off and on pause and resume the running ForegroundService's poll, and boot refreshes its notification or starts the service, once the privacy policy is agreed. */
@RunWith(RobolectricTestRunner::class)
class LockScreenReceiverTest {

    @Test
    fun screenEventsReachTheRunningService() {
        val app = RuntimeEnvironment.getApplication()
        APP.defaultApp = app
        // Gives the blankj utility library the application context.
        Utils.init(app)
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Makes the shadow report ForegroundService among the running services.
        shadowOf(am).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, ForegroundService::class.java)
        }))
        val receiver = LockScreenReceiver()

        receiver.onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        assertNull(shadowOf(app).nextStartedService) // privacy policy not agreed yet

        SpHelper.putBoolean("privacyPolicy", true)
        receiver.onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        // Each read takes one intent off the queue, so every assert sees only the intent sent just
        // before it.
        assertEquals("stopTimer", shadowOf(app).nextStartedService.action)
        receiver.onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        assertEquals("startTimer", shadowOf(app).nextStartedService.action)
        BootBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals("updateNotify", shadowOf(app).nextStartedService.action)
        // With an empty list the service counts as not running, so boot starts it by its
        // component, and this test does not check the action.
        shadowOf(am).setServices(emptyList())
        BootBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(ComponentName(app, ForegroundService::class.java), shadowOf(app).nextStartedService.component)
    }
}
