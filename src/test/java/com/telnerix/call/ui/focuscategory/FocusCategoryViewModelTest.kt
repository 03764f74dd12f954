/*
 * Takes one category through add, edit and delete with FocusCategoryViewModel's saveCategory and
 * deleteCategory, reading each result back through the view model's own categoryDao. saveCategory
 * with null creates a category. Passing an existing one edits it, which the unchanged id confirms.
 * waitFor polls the DAO's first emission, idling the main looper, until the expected change shows
 * or 5 s pass.
 */
package com.telnerix.call.ui.focuscategory

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FocusCategoryViewModelTest {
    /**
     * The last list read is returned even on timeout, so the assertion shows what was actually
     * there.
     */
    private fun waitFor(viewModel: FocusCategoryViewModel, done: (List<FocusCategory>) -> Boolean): List<FocusCategory> =
        runBlocking {
            var list = viewModel.categoryDao.getAllCategories().first()
            val deadline = System.currentTimeMillis() + 5000
            while (!done(list) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
                list = viewModel.categoryDao.getAllCategories().first()
            }
            list
        }

    @Test
    fun newCategoryIsAddedLastThenEditedAndDeleted() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        MMKVUtil.init(AccessibilityState.innerApp)
        // The token is emptied before the view model is built.
        MMKVUtil.token = ""
        val viewModel = FocusCategoryViewModel()

        viewModel.saveCategory(null, "写作", "#FF8800", "✍")
        var list = waitFor(viewModel) { l -> l.any { it.name == "写作" } }
        val added = list.single { it.name == "写作" }
        // The new category's sortOrder equals the highest in the list, so it sorts last; ties with
        // an existing category would also pass.
        assertEquals(list.maxOf { it.sortOrder }, added.sortOrder)

        viewModel.saveCategory(added, "写作2", "#0088FF", "✍")
        list = waitFor(viewModel) { l -> l.any { it.name == "写作2" } }
        // The same id means the edit updated the row instead of inserting a second one.
        assertEquals(added.id, list.single { it.name == "写作2" }.id)

        viewModel.deleteCategory(list.single { it.name == "写作2" })
        // The wait ends once the id is gone, or after 5 s, in which case assertNull fails.
        list = waitFor(viewModel) { l -> l.none { it.id == added.id } }
        assertNull(list.find { it.id == added.id })
    }
}
