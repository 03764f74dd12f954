package com.telnerix.call.ui.focuscategory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnerix.call.data.dao.FocusCategoryDao
import app.ui.compose.AccessibilityState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.DatabaseHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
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

}
