/*
 * Checks the focus history page against two rows inserted straight into the Room DAO. The test
 * waits for the day summary to count both rows. It then edits the newer row's note through its
 * edit button and deletes that row through its menu. Each change is confirmed by reading the table
 * back after idling the main looper.
 */
package app.focus

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.rememberNavController
import app.core2.LocalNavController
import app.db.DatabaseHolder
import com.telnerix.call.data.FocusItem
import com.telnerix.call.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The focus history groups records by day; a record's note can be edited and the record deleted. */
@RunWith(RobolectricTestRunner::class)
class FocusRecordScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A getter, so each use asks DatabaseHolder for the DAO again.
     */
    private val dao get() = DatabaseHolder.getDatabase().focusRecordDao()
    /**
     * Work queued on the main looper runs first; only then is the first value emitted by the DAO's
     * flow read.
     */
    private fun records() = runBlocking { shadowOf(Looper.getMainLooper()).idle(); dao.getAllFocusItems().first() }

    @Test
    fun groupsByDayEditsNoteAndDeletes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val now = System.currentTimeMillis()
        runBlocking {
            // 学习 runs from 60 to 35 minutes ago and 阅读 from 30 to 15 minutes ago. With createdAt
            // 2, 阅读 is the newer of the two.
            dao.insert(FocusItem(focusTitle = "学习", note = "", duration = 25, startTime = now - 3_600_000, endTime = now - 2_100_000, createdAt = 1))
            dao.insert(FocusItem(focusTitle = "阅读", note = "", duration = 15, startTime = now - 1_800_000, endTime = now - 900_000, createdAt = 2))
        }
        activity.setContent {
            CompositionLocalProvider(LocalNavController provides rememberNavController()) { FocusRecordScreen() }
        }
        // The summary text containing 共2次 shows that both rows are loaded and grouped together.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("共2次", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        // The newest record (阅读) comes first, each with its menu and edit buttons (the top bar comes last).
        rule.onAllNodes(hasClickAction())[1].performClick()
        // The edit dialog's only text field holds the note, and the whole note is replaced.
        rule.onNode(hasSetTextAction()).performTextReplacement("读完一章")
        rule.onNodeWithText("删除").performClick()
        // The new note must reach the 阅读 row in the table.
        rule.waitUntil(20_000) { records().first { it.focusTitle == "阅读" }.note == "读完一章" }

        // Index 0 is the newest row's menu button, which asks for confirmation before deleting.
        rule.onAllNodes(hasClickAction())[0].performClick()
        rule.onNodeWithText("确定删除这条记录吗？").assertExists()
        rule.onNodeWithText("删除").performClick()
        // Only one row is left after the delete.
        rule.waitUntil(20_000) { records().size == 1 }
        assertEquals("学习", records().single().focusTitle)
    }
}
