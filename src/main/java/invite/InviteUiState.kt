package invite

import com.telnerix.call.model.UserCommission

/** The invite page: total commission (null while it reloads), invited users, the invite link for the QR code, loading. */
data class InviteUiState(
    val totalCommission: Double?,
    val users: List<UserCommission>,
    val qrCodeUrl: String,
    val isLoading: Boolean,
)
