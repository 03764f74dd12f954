package com.telnerix.call.ui.invite

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import invite.InviteUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class InviteViewModel @Inject constructor() : ViewModel() {
    val mutableUiState = MutableStateFlow(InviteUiState(0.0, emptyList(), "", false))
    /**
     * Read-only view. Writes go through mutableUiState, which stays public.
     */
    val uiState = mutableUiState.asStateFlow()
}
