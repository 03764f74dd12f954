package com.telnerix.call.ui.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import dagger.hilt.android.lifecycle.HiltViewModel
import invite.FetchInviteLink
import invite.InviteCodeFetcher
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

    /** The invite link from the server becomes the QR code's content. */
    fun loadInviteInfo() = scopeNetLife {
        val link = FetchInviteLink {}(this)
        mutableUiState.value = mutableUiState.value.copy(qrCodeUrl = link.universalLink)
    }

    /** Sends the inviter's code; the server refuses an unknown code and a second one. */
    fun submitInviteCode(code: String, onResult: (String?) -> Unit) = scopeNetLife {
        InviteCodeFetcher({ json(mapOf("inviteCode" to code)) }, this)
        onResult(null)
    }.catch { onResult(it.message) }
}
