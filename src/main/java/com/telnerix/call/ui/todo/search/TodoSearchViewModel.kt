package com.telnerix.call.ui.todo.search

import androidx.lifecycle.ViewModel
import com.telnerix.call.data.TodoTaskDao
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.DatabaseHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.todo.search.SearchUiState

@HiltViewModel
class TodoSearchViewModel : ViewModel() {

    /**
     * The DAO comes from the shared DatabaseHolder, not from injection.
     */
    private val taskDao: TodoTaskDao = DatabaseHolder.getDatabase().todoTaskDao()
    /**
     * Search starts from an empty string, an empty list, false and null.
     */
    private val _state = MutableStateFlow(SearchUiState("", emptyList(), false, null))
    val state: StateFlow<SearchUiState> = _state.asStateFlow()

}
