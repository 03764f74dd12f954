package com.telnerix.call.ui.focus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.db.DatabaseHolder

import com.telnerix.call.data.FocusItem

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class FocusRecordViewModel : ViewModel() {

    /**
     * The DAO is fetched once, when the ViewModel is built.
     */
    private val focusRecordDao = DatabaseHolder.getDatabase().focusRecordDao()

    /**
     * Rebuilt on every DAO emission: categoryId is shifted up by one (0 becomes 1), then the
     * newest startTime comes first.
     */
    val focusItems: StateFlow<List<FocusItem>> = focusRecordDao.getAllFocusItems()
        .map {
            // 数据转换
            it.map { item ->
                item.copy(categoryId = item.categoryId + 1)
            }
        }
        .map {
            // 排序
            it.sortedByDescending { item ->
                item.startTime
            }
        }
        // 转换为 StateFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
}
