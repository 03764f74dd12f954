package com.telnerix.call.db

import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.ui.compose.AccessibilityState
import org.junit.Before
import com.telnerix.call.data.FocusItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    // What App.onCreate does first: the database is built on the app that AccessibilityState holds.
    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun opensSeededDatabaseAndKeepsFocusRecords() = runBlocking {
        val db = DatabaseHolder.getDatabase()

        val categories = db.focusCategoryDao().getAllCategories().first()
        assertEquals(listOf("工作", "学习", "阅读", "运动", "冥想"), categories.map { it.name })
        assertEquals("工作", db.focusCategoryDao().getDefaultCategory()?.name)
        assertEquals(listOf(10, 15, 20, 25), db.timeSegmentDao().getAllTimeSegments().first().map { it.minutes })
        assertEquals(25, db.timeSegmentDao().getSelectedTimeSegment().first()?.minutes)

        val item = FocusItem(focusTitle = "学习", note = "chapter 3", duration = 25, startTime = 1_000L,
            endTime = 1_500_000L, isCompleted = true, focusCategoryId = categories[1].id)
        db.focusRecordDao().insert(item)
        assertEquals(listOf(item), db.focusRecordDao().getAllFocusItems().first())
    }
}
