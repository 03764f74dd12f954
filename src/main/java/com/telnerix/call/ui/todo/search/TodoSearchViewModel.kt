package com.telnerix.call.ui.todo.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnerix.call.data.TodoTask
import com.telnerix.call.data.dao.TodoTaskDao
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.DatabaseHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.todo.search.SearchUiState

@HiltViewModel
class TodoSearchViewModel : ViewModel() {

    /**
     * The dao is taken from DatabaseHolder rather than passed in through the constructor.
     */
    private val taskDao: TodoTaskDao = DatabaseHolder.getDatabase().todoTaskDao()
    private val _state = MutableStateFlow(SearchUiState("", emptyList(), false, null))
    val state: StateFlow<SearchUiState> = _state.asStateFlow()
    val searchResults: StateFlow<List<TodoTask>> = _state.map { it.results }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    private var searchJob: Job? = null

    /**
     * A blank query clears the results; otherwise titles and descriptions containing it are
     * listed, and the list follows later changes to the tasks.
     */
    fun search(query: String) {
        // Without this cancel, a slower flow from an earlier query could keep overwriting the
        // results of the new one.
        searchJob?.cancel()
        _state.update { it.copy(query = query, isLoading = query.isNotBlank()) }
        if (query.isBlank()) {
            _state.update { it.copy(results = emptyList()) }
            return
        }
        searchJob = viewModelScope.launch {
            // This collection never ends by itself, so the job lives until the next search or
            // until viewModelScope is cancelled.
            taskDao.searchTasks(query).collect { tasks ->
                _state.update { it.copy(results = tasks, isLoading = false) }
            }
        }
    }
}
