/*
 * Puts individual settings pages into a MainActivity built by Robolectric and checks what they
 * show and what they copy. The activity is fully set up before its content is replaced, so its
 * mainViewModel and system services already exist. The empty compose rule finds the composition
 * the activity owns. Clipboard checks go through clipboardText, which reads the first item of the
 * primary clip.
 */
package app.ui.setting

import android.content.ClipboardManager
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ui.compose.AccessibilityState
import app.ui.util.UiHelpers
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.DialogOptions
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The guide, about and other apps pages, on a real MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Set before the activity is built, so code that runs while it starts can use it.
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Throws if nothing has been copied, so a click that copies nothing fails the test here rather
     * than at the comparison.
     */
    private fun clipboardText() =
        activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun guideShowsTheChecksAndExplainsTheAccessibilityService() {
        activity.setContent {
            QuestionAndPermissionScreen(activity, activity.mainViewModel) {}
            // Composed next to the guide and given the view model's download progress.
            DialogOptions(activity.mainViewModel.downloadProgress)
        }
        rule.onNodeWithText("通知权限").assertExists()
        rule.onNodeWithText("忽略电池优化").assertExists()
        rule.onNodeWithText("无障碍服务").performClick()
        rule.onNodeWithText("权限说明").assertExists()
    }

    @Test
    fun aboutCopiesTheRecordNumber() {
        activity.setContent {
            UiHelpers.AboutScreen(rememberNavController())
        }
        rule.onNodeWithText("隐私政策").assertExists()
        // The row label is a fixed prefix plus the service_number resource, so the label and the
        // expected clipboard text come from the same string.
        rule.onNodeWithText("备案号:" + activity.getString(com.telnerix.call.R.string.service_number)).performClick()
        assertEquals(activity.getString(com.telnerix.call.R.string.service_number), clipboardText())
    }

    @Test
    fun otherAppsCopiesTheAppName() {
        activity.setContent { AppRecommendationScreen(rememberNavController()) }
        rule.onNodeWithText("APP推荐").assertExists()
        // The download button sits below the first screen and has to be scrolled to; waitForIdle
        // lets the copy finish before the clipboard is read.
        rule.onNodeWithText("去下载").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals("老年桌面", clipboardText())
    }
}
