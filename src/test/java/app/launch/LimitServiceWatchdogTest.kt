/*
 * Runs the watchdog once with no LimitService running, then uses Robolectric's shadow of the
 * application to check that the next service started is LimitService.
 */
package app.launch

import androidx.test.core.app.ApplicationProvider
import app.ui.compose.AccessibilityState
import com.telnerix.call.service.limit.LimitService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** When the limit service is not up two seconds later, the watchdog starts it again. */
@RunWith(RobolectricTestRunner::class)
class LimitServiceWatchdogTest {
    @Test
    fun restartsTheLimitServiceWhenItIsNotRunning() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AccessibilityState.innerApp = app
        // run() suspends, so runBlocking waits for it to finish before the assertion.
        runBlocking { LimitServiceWatchdog().run() }
        // nextStartedService takes the oldest recorded service start; a null component fails the
        // comparison.
        assertEquals(LimitService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
