package com.telnerix.call.ui.todo.search

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.TodoTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TodoSearchViewModelTest {
    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun searchFindsTaskByAWordOfItsTitle() {
        runBlocking {
            val dao = DatabaseHolder.getDatabase().todoTaskDao()
            dao.insertTask(TodoTask(title = "周末晨跑计划", collectionId = "default-collection-3"))
            dao.insertTask(TodoTask(title = "整理书架", collectionId = "default-collection-3"))
        }
        val viewModel = TodoSearchViewModel()

        viewModel.search("晨跑")
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.searchResults.value.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(listOf("周末晨跑计划"), viewModel.searchResults.value.map { it.title })
    }
}
