/*
 * Starts the main activity and stores two focus records in Room: one of 25 minutes today and one
 * of 10 minutes yesterday. It then draws the stats screen in place of the activity's content and
 * reads the daily card. The records are inserted before the view model is created. The card is
 * checked first for today against yesterday, then again after it steps back one day.
 */
package app.focus

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.db.DatabaseHolder
import com.telnerix.call.data.FocusItem
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.focus.FocusStatsViewModel
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Today's focus records show on the stats screen's daily card, compared with yesterday; the card steps back a day. */
@RunWith(RobolectricTestRunner::class)
class FocusStatsScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Midday in the system zone keeps each record well inside its calendar day, so a zone offset
     * cannot push it into a neighbouring day. The result is that day's 12:00 local time as epoch
     * milliseconds.
     */
    private fun noon(day: LocalDate) = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun dailyCardShowsTodayAgainstYesterday() {
        // setup() drives the activity through create, start and resume. The empty compose rule
        // finds its window later.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dao = DatabaseHolder.getDatabase().focusRecordDao()
        val today = LocalDate.now()
        runBlocking {
            // Each end time is the start plus the duration: 1,500,000 ms is 25 minutes here, and
            // 600,000 ms below is 10 minutes.
            dao.insert(FocusItem(focusTitle = "学习", note = "", duration = 25, startTime = noon(today), endTime = noon(today) + 1_500_000))
            dao.insert(FocusItem(focusTitle = "阅读", note = "", duration = 10, startTime = noon(today.minusDays(1)), endTime = noon(today.minusDays(1)) + 600_000))
        }
        // setContent replaces the activity's own UI, so the finders only see the stats screen.
        activity.setContent { FocusStatsScreen(onBackClick = {}, onFocusRecord = {}, viewModel = FocusStatsViewModel()) }

        // Minutes (25 today of 35 in all) and the change against yesterday: time +150%, count and completed 0 → 50%.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("25分钟")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("当日 · 今天").assertExists()
        rule.onNodeWithText("35分钟").assertExists()
        rule.onNodeWithText("整体较前一日提升 50%").assertExists()

        // The daily card's first button steps back to yesterday (the top bar's buttons come last).
        rule.onAllNodes(hasClickAction())[0].performClick()
        // The card now shows yesterday's 10 minutes, and its label changes from the 今天 form to a
        // date in MM/dd.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("10分钟")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("日期 · " + today.minusDays(1).format(DateTimeFormatter.ofPattern("MM/dd"))).assertExists()
        // No records exist two days back, so yesterday has nothing to compare with.
        rule.onNodeWithText("无前一日数据").assertExists()
    }
}
