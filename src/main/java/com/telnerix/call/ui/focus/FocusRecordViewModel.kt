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
     * Rebuilt on every DAO emission: the newest startTime comes first.
     */
    val focusItems: StateFlow<List<FocusItem>> = focusRecordDao.getAllFocusItems()
        .map {
            // 排序
            it.sortedByDescending { item ->
                item.startTime
            }
        }
        // 转换为 StateFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
}
