/*
 * Keeps the focus categories shown on screen and mirrors edits and deletions to the server. The
 * table is shared as categories, and derivedCategories reduces it to the default category, or the
 * first one, or null when the list is empty. Edits and deletions change the local table before any
 * request goes out.
 */
package com.telnerix.call.ui.focuscategory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import app.focus2.BooleanRequestCoroutine
import app.focus2.CategoryCallback
import app.focus2.DeleteCategoryCall
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.SyncStatus
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.data.dao.FocusCategoryDao
import app.ui.compose.AccessibilityState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.DatabaseHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class FocusCategoryViewModel @Inject constructor() : ViewModel() {
    val categoryDao: FocusCategoryDao = DatabaseHolder.getDatabase().focusCategoryDao()

    /**
     * Shared in the app-wide scope, not viewModelScope, so the query can outlive this ViewModel;
     * it stops 5 s after the last collector leaves.
     */
    val categories = categoryDao.getAllCategories()
        .stateIn(
            AccessibilityState.appScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList() // 初始默认值
        )
    // 使用 stateIn 将 map 操作的结果缓存起来
    val derivedCategories =
        categories.map { list -> list.find { it.isDefault } ?: list.firstOrNull() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null
            )

    // 新建（category 为 null）走 focus2 的 saveCategory：写库（排在最后），再 POST 到服务器；
    // 修改则写库后 PUT。请求成功才标记为已同步；未登录或失败时分类留在本地，等登录后的同步上传
    fun saveCategory(category: FocusCategory?, name: String, color: String?, icon: String?) = scopeNetLife {
        if (category == null) {
            app.focus2.saveCategory(this@FocusCategoryViewModel, name, "", color, icon)
        } else {
            // The row is marked UPDATED with a fresh timestamp before the request, so if the
            // request fails or throws (the trailing catch absorbs it), the row still reads as
            // pending.
            val changed = category.copy(name = name, color = color, icon = icon, updatedAt = System.currentTimeMillis(), syncStatus = SyncStatus.UPDATED)
            categoryDao.updateCategory(changed)
            // Only a true result promotes the row to SYNCED; false leaves it UPDATED.
            if (BooleanRequestCoroutine("https://api.service.example/apiv2/app/timetodo/focus/categories/${category.id}", CategoryCallback(changed, 1))(this)) {
                categoryDao.updateCategory(changed.copy(syncStatus = SyncStatus.SYNCED))
            }
        }
    }.catch { }

    // 删除本地分类，登录后再删服务器上的同一分类
    fun deleteCategory(category: FocusCategory) = viewModelScope.launch {
        // The local delete runs whether or not the user is logged in, so the category leaves
        // categories even offline.
        categoryDao.deleteCategory(category)
        if (MMKVUtil.token.isBlank()) return@launch
        scopeNetLife {
            DeleteCategoryCall("https://api.service.example/apiv2/app/timetodo/focus/categories/${category.id}")(this)
        }
    }
}
