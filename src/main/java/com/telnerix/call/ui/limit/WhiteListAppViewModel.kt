/*
 * Holds the whitelist screen state, which starts loading with an empty query and no apps, plus a
 * mutable list of whitelisted package names.
 */
package com.telnerix.call.ui.limit

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.limit.ui.WhiteListAppUiState

@HiltViewModel
class WhiteListAppViewModel @Inject constructor() : ViewModel() {
    val mutableUiState = MutableStateFlow(WhiteListAppUiState(searchQuery = "", isLoading = true, allApps = emptyList(), selectedApps = emptyList()))
    val uiState = mutableUiState.asStateFlow()

    var whiteListPackages: List<String> = emptyList()
}
