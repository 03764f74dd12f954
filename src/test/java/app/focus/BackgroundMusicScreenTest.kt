/*
 * Checks that a tap on the background music page is stored only once the page leaves composition.
 * The page is composed inside a navigation controller under a shown flag. After the tap, the
 * stored index is still 0. Setting the flag to false removes the page, and after that the stored
 * index is 2.
 */
package app.focus

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.core2.LocalNavController
import app.store.SettingsStore
import com.telnerix.call.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sound tapped on the background music page is the stored choice once the page closes. */
@RunWith(RobolectricTestRunner::class)
class BackgroundMusicScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun tappedSoundIsSavedOnLeave() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting this false takes BackgroundMusicScreen out of the composition, which stands in
        // for leaving the page.
        val shown = mutableStateOf(true)
        activity.setContent {
            CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                if (shown.value) BackgroundMusicScreen()
            }
        }
        rule.onNodeWithText("钟摆声").performClick()
        // The tap alone does not change SettingsStore: the index is still 0 here.
        rule.runOnIdle { assertEquals(0, SettingsStore.settings.value.backgroundMusicSelectIndex) }
        rule.runOnIdle { shown.value = false }
        // Once the page has left composition, the tapped sound's index 2 is the stored one.
        rule.runOnIdle { assertEquals(2, SettingsStore.settings.value.backgroundMusicSelectIndex) }
    }
}
