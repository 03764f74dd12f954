package com.telnerix.call.ui.focuscategory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import app.focus2.DeleteCategoryCall
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.data.dao.FocusCategoryDao
import app.ui.compose.AccessibilityState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.DatabaseHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class FocusCategoryViewModel @Inject constructor() : ViewModel() {
    val categoryDao: FocusCategoryDao = DatabaseHolder.getDatabase().focusCategoryDao()

    /**
     * Shared in appScope, not viewModelScope, so the upstream outlives this ViewModel and stops
     * only 5 s after its last collector. derivedCategories, by contrast, starts at construction
     * and holds null until mapped.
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

    // 新建（category 为 null）或修改分类；新分类排在最后
    fun saveCategory(category: FocusCategory?, name: String, color: String?, icon: String?) = viewModelScope.launch {
        if (category != null) {
            categoryDao.updateCategory(category.copy(name = name, color = color, icon = icon, updatedAt = System.currentTimeMillis()))
        } else {
            val nextOrder = categoryDao.getAllCategories().first().maxOfOrNull { it.sortOrder }?.plus(1) ?: 0
            categoryDao.insertCategory(FocusCategory(name = name, color = color, icon = icon, sortOrder = nextOrder))
        }
    }

    // 删除本地分类，登录后再删服务器上的同一分类
    fun deleteCategory(category: FocusCategory) = viewModelScope.launch {
        categoryDao.deleteCategory(category)
        if (MMKVUtil.token.isBlank()) return@launch
        scopeNetLife {
            DeleteCategoryCall("https://api.service.example/apiv2/app/timetodo/focus/categories/${category.id}")(this)
        }
    }
}
