/*
 * Exercises FocusRecordViewModel's update and removeFocusItems against the real focus-record DAO.
 * Two items are inserted directly; the view model then edits the note of one and deletes the
 * other. waitFor polls the DAO's first emission while idling the main looper until the change
 * lands. MMKVUtil is initialised with an empty token before the view model is built.
 */
package com.telnerix.call.ui.focus

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.FocusItem
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FocusRecordViewModelTest {
    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        MMKVUtil.init(AccessibilityState.innerApp)
        MMKVUtil.token = ""
    }

    /**
     * This reads once, then keeps idling and re-reading until done holds or 5 s pass. It returns
     * the last value either way, so a timeout shows up as a failed assertion on the actual list.
     */
    private fun <T> waitFor(read: suspend () -> T, done: (T) -> Boolean): T = runBlocking {
        var value = read()
        val deadline = System.currentTimeMillis() + 5000
        while (!done(value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            value = read()
        }
        value
    }

    @Test
    fun noteEditAndDeleteChangeRoom() {
        val dao = DatabaseHolder.getDatabase().focusRecordDao()
        val old = FocusItem(focusTitle = "学习", note = "", duration = 25, startTime = 1_000L, endTime = 2_000L, createdAt = 2_000L)
        val new = FocusItem(focusTitle = "工作", note = "", duration = 10, startTime = 5_000L, endTime = 6_000L, createdAt = 6_000L)
        runBlocking { dao.insert(old); dao.insert(new) }
        val viewModel = FocusRecordViewModel()

        // The copy keeps every field of old except the note, so the edit has to land on the same
        // row.
        viewModel.update(old.copy(note = "chapter 3"))
        val edited = waitFor({ dao.getAllFocusItems().first() }) { list -> list.any { it.note == "chapter 3" } }
        assertEquals("chapter 3", edited.single { it.id == old.id }.note)

        viewModel.removeFocusItems(listOf(new))
        // Exactly one row left assumes the table held only these two items when the test started.
        val left = waitFor({ dao.getAllFocusItems().first() }) { it.size == 1 }
        assertEquals(listOf(old.id), left.map { it.id })
        runBlocking { dao.delete(old) } // the database outlives this test in the sandbox
    }
}
