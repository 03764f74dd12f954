@file:JvmName("InviteScreenKt")

package invite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.telnerix.call.model.User
import com.telnerix.call.model.UserCommission
import com.telnerix.call.model.userFlow
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.invite.InviteViewModel
import common.showInviteQrCodeDialog

@Composable
fun CommissionLevelCard(level: String, percentage: String, description: String) {
    Card(
        modifier = Modifier.width(140.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        CardContentLambdas(
            level = level,
            percentage = percentage,
            description = description
        )
    }
}

@Composable
fun SubUserDialog(
    user: UserCommission,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { SubUserDialogConfirmButton(onDismiss) },
        text = { SubUserListContent(user) },
        title = { SubUserDialogTitle(user) }
    )
}

@Composable
fun CommissionIntroCard() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        CommissionIntroContent()
    }
}

/**
 * 邀请好友界面
 */
@Composable
fun InviteScreen(navController: NavHostController) {
    // This screen must be hosted by MainActivity; any other host makes this cast throw.
    val context = LocalContext.current as MainActivity
    val viewModel: InviteViewModel = hiltViewModel()
    val inviteState by viewModel.uiState.collectAsState()
    // Null means no sub-user dialog. Clicking a user sets it, and dismissing resets it to null.
    var selectedUserForSubList by remember { mutableStateOf<UserCommission?>(null) }
    var showQrDialog by remember { mutableStateOf(false) }

    // 获取用户信息
    val user = userFlow.collectAsState(initial = User()).value

    // 进入页面时加载数据
    LaunchedEffect(Unit) {
        viewModel.loadInviteInfo()
    }

    Scaffold(
        topBar = {
            InviteScaffoldContent(navController, viewModel, context, onShowQrDialog = { showQrDialog = true })
        }
    ) { paddingValues ->
        InviteScreenContent(paddingValues, inviteState, viewModel, onUserClick = { selectedUserForSubList = it })
    }

    // The dialog stays open while a user is selected. Dismissing it clears the selection, which
    // removes the dialog.
    selectedUserForSubList?.let { SubUserDialog(it) { selectedUserForSubList = null } }
    if (showQrDialog) {
        // Drawn on every recomposition while the flag is set. Both dismiss and save clear the
        // flag, so saving also closes it.
        showInviteQrCodeDialog(
            qrCodeUrl = inviteState.qrCodeUrl,
            platformName = "${user.nickname}",
            platformCode = "${user.account}",
            onDismiss = { showQrDialog = false },
            onSaveClick = { showQrDialog = false }
        )
    }
}

@Composable
fun UserCommissionItem(user: UserCommission, onClick: () -> Unit, showBackButton: Boolean = true) {
    // The whole card is the click target, not just one part of its content.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        UserCommissionItemContent(showBackButton, user)
    }
}
