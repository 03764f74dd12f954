/*
 * Checks that UiStateCoroutine copies the keepScreenOn field of the settings it is given onto the
 * activity window's FLAG_KEEP_SCREEN_ON. Each flagAfter call writes the setting to the store,
 * passes the store's current value, then reads the flag bit. Setting it and then clearing it shows
 * that both directions work.
 */
package app.usage

import android.view.WindowManager
import app.store.SettingsStore
import com.telnerix.call.ui.MainActivity
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The keep-screen-on setting sets and clears the activity window's flag. */
@RunWith(RobolectricTestRunner::class)
class KeepScreenOnEffectTest {
    @Test
    fun settingDrivesWindowFlag() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun flagAfter(on: Boolean): Boolean {
            SettingsStore.settingsFlow().update { it.copy(keepScreenOn = on) }
            UiStateCoroutine(activity, SettingsStore.settingsFlow().value)
            // Infix `and` binds tighter than `!=`, so the flag bit is masked out first and then
            // tested.
            return activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        }
        assertEquals(true, flagAfter(true))
        assertEquals(false, flagAfter(false))
    }
}
