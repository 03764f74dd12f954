package com.telnerix.call.db

import app.db.DatabaseHolder
import com.telnerix.call.data.FocusItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Waits here, outside the test source root, until app/core/SingletonFactory.kt compiles: DatabaseHolder builds
// the database through its case 11, and FocusItem (an entity) calls DatabaseHolder. Then it moves to src/test/java.
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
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
