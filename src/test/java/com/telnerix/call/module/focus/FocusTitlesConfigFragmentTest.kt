/*
 * Two Robolectric tests share the app's database and application context. The first seeds one
 * config row holding two titles, hosts the fragment in a bare AppCompatActivity, enters a title
 * through the input dialog and checks both the stored row and the list. The second stores one
 * completed 25-minute session through FocusTimeHelper, starts the chart activity and reads the day
 * and week pages from the main fragment's child fragments. Both tests let the main looper run
 * before they assert, so posted work has finished.
 */
package com.telnerix.call.module.focus

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.github.mikephil.charting.data.BarData
import com.telnerix.call.APP
import com.telnerix.call.db.FocusTimeHelper
import com.telnerix.call.db.appDb
import com.telnerix.call.db.entity.FocusTimeBean
import com.telnerix.call.db.entity.FocusTimeConfig
import com.telnerix.call.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The focus titles page adds a title from its input dialog and stores it in the old database; the focus chart shows stored minutes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FocusTitlesConfigFragmentTest {

    @Test
    fun addedTitleGoesFirstAndIsStored() {
        // Each test sets the application first, before it touches appDb, helpers or screens.
        APP.defaultApp = RuntimeEnvironment.getApplication()
        // Seeds exactly one config row, which the single() call at the end requires.
        appDb.focusTimeConfigDao.insert(FocusTimeConfig().apply { focusTimeTitles = arrayListOf("学习", "工作") })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FocusTitlesConfigFragment()
        // commitNow creates the fragment's view at once, so binding is non-null on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.binding!!.addButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText("阅读")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Runs the work that the positive button posted, so the write and the list refresh are
        // done before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // The new title goes to index 0, ahead of the two seeded ones, and the same row is updated
        // rather than a second one added.
        assertEquals(listOf("阅读", "学习", "工作"), appDb.focusTimeConfigDao.getAll().single().focusTimeTitles)
        assertEquals(3, fragment.binding!!.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun chartShowsStoredFocusMinutes() {
        APP.defaultApp = RuntimeEnvironment.getApplication()
        // The session ends now and starts 25 × 60,000 = 1,500,000 ms earlier, matching
        // limitTimeMinute.
        val end = System.currentTimeMillis()
        FocusTimeHelper.insert(FocusTimeBean().apply {
            date = DateUtils.today(); startTime = end - 25 * 60_000; endTime = end; isComplete = true; limitTimeMinute = 25
        })
        val activity = Robolectric.buildActivity(FocusChartActivity::class.java).setup().get()
        // Lets the pages load the stored session and fill their views.
        shadowOf(Looper.getMainLooper()).idle()

        // Expects one top-level fragment, the main one, whose child manager holds one page per
        // chart kind.
        val pages = (activity.supportFragmentManager.fragments.single() as FocusChartMainFragment).childFragmentManager.fragments
        val day = pages.filterIsInstance<DayFocusChartFragment>().single()
        // One completed session of 25 minutes gives a count of 1 and a total of 25.
        assertEquals("完成:1次(25分钟)", day.tv_success.text.toString())
        val week = pages.filterIsInstance<WeekFocusChartFragment>().single()
        // The week chart has one data set, and its bar values add up to the single session's 25
        // minutes.
        assertEquals(25f, (week.binding!!.weekChart.data as BarData).dataSets.single().entries.sumOf { it.y.toDouble() }.toFloat())
    }
}
