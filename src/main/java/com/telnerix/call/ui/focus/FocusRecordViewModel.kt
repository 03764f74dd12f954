/*
 * Exposes the stored focus records as a list with the newest first, and lets the UI update or
 * delete them through the focus record DAO. A deletion always removes the local rows first. Only
 * when a login token is present does it also remove each record from the server by its id, inside
 * scopeNetLife.
 */
package com.telnerix.call.ui.focus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope

import app.db.DatabaseHolder
import app.focus.DeleteRecordCall
import com.telnerix.call.utils.MMKVUtil

import com.telnerix.call.data.FocusItem

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FocusRecordViewModel : ViewModel() {

    val focusRecordDao = DatabaseHolder.getDatabase().focusRecordDao()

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

    // 编辑记录（如笔记）后写回本地
    fun update(item: FocusItem) = viewModelScope.launch { focusRecordDao.update(item) }

    // 长按多选删除：先删本地，登录后再删服务器上的同一条记录
    fun removeFocusItems(items: List<FocusItem>) = viewModelScope.launch {
        items.forEach { focusRecordDao.delete(it) }
        // A blank token means only the local rows are deleted and no network call is made.
        if (MMKVUtil.token.isBlank()) return@launch
        scopeNetLife {
            // Sends one request per item, with the item's id as the last path segment, so id 42
            // targets records/42.
            items.forEach { DeleteRecordCall("https://api.sample.example/apiv2/app/timetodo/focus/records/${it.id}")(this) }
        }
    }
}
