/*
 * Builds the invite-friends screen in Compose. InviteScreen obtains an InviteViewModel, collects
 * its UI state and the current user, and asks for invite data once when the screen enters
 * composition. It then lays out a Scaffold whose top bar and scrolling body are private
 * composables. State flows down as parameters and events flow back up through lambdas. A user row
 * tap stores that user in screen-local state, which shows SubUserDialog. The top bar's QR button
 * sets a shared MutableState flag that shows the QR code dialog.
 */
@file:JvmName("InviteScreenKt")

package invite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.telnerix.call.utils.toast
import unnamed.NavCallback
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
import app.limit.ui2.AppScreens

/**
 * A fixed 140dp-wide card on the surface colour, with level, percentage and description stacked
 * and centred by CardContentLambdas.
 */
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

/**
 * The same onDismiss closes the dialog from an outside tap and from the confirm button. The body
 * is the lambda that SubUserListContent returns for this user.
 */
@Composable
fun SubUserDialog(
    user: UserCommission,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { SubUserDialogConfirmButton(onDismiss) },
        text = SubUserListContent(user) as @Composable () -> Unit,
        title = { SubUserDialogTitle(user) }
    )
}

/**
 * Full width on the primaryContainer colour, so it stands apart from the plain cards around it.
 */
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
    // The screen must be hosted in MainActivity, because any other context makes this cast throw.
    val context = LocalContext.current as MainActivity
    // The ViewModel comes from the current ViewModelStoreOwner, so it outlives recompositions and
    // is shared with the top bar and list below.
    val viewModel: InviteViewModel = hiltViewModel()
    // The screen recomposes each time uiState emits a new value.
    val inviteState by viewModel.uiState.collectAsState()
    // Null means no sub-user dialog is shown. A row tap sets this value, and dismissing the dialog
    // clears it.
    var selectedUserForSubList by remember { mutableStateOf<UserCommission?>(null) }
    // Kept as a MutableState object rather than a delegated var, so InviteScaffoldContent can
    // receive it and write it.
    val showQrDialog = remember { mutableStateOf(false) }

    // 获取用户信息
    val user = userFlow.collectAsState(initial = User()).value

    // 进入页面时加载数据
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once per entry into composition, not on
        // recomposition. Leaving and returning to the screen loads again.
        viewModel.loadInviteInfo()
    }

    // The Scaffold passes its inner padding to the body, so the list starts below the top bar.
    Scaffold(
        topBar = {
            InviteScaffoldContent(navController, viewModel, context, showQrDialog)
        }
    ) { paddingValues ->
        InviteScreenContent(paddingValues, inviteState, viewModel, onUserClick = { selectedUserForSubList = it })
    }

    // The dialog is composed only while a user is selected. Dismissing sets the value back to
    // null, which removes it on the next recomposition.
    selectedUserForSubList?.let { SubUserDialog(it) { selectedUserForSubList = null } }
    if (showQrDialog.value) {
        // Drawn on every recomposition while the flag is set. Both dismiss and share clear the
        // flag, so sharing also closes it. The QR code carries the invite link.
        AppScreens.showInviteQrCodeDialog(
            groupId = "${user.account}",
            groupName = "${user.nickname}",
            inviteCode = inviteState.qrCodeUrl,
            onShare = { showQrDialog.value = false },
            onDismiss = { showQrDialog.value = false }
        )
    }
}

/**
 * 用户佣金项组件：显示用户信息和佣金（当showSubUsers为true时显示下一级用户信息）
 */
@Composable
fun UserCommissionItem(commission: UserCommission, onClick: () -> Unit, showSubUsers: Boolean = true) {
    // The whole card is the tap target, and the caller decides what a tap does.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 头像
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                        RoundedCornerShape(24.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The avatar shows only the first character: "abc" shows "a", and an empty
                // nickname leaves the circle blank.
                Text(
                    text = commission.nickname.take(1),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // InviteScreenContent relies on the default of true, so its rows show the invite count
            // and commission line.
            if (showSubUsers) {
                // 用户信息：显示昵称和邀请数量+佣金
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = commission.nickname,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // Both values come from the next level down. Sub-users with commissions 1.5
                    // and 2.25 give " 2个邀请 佣金 ¥3.75", and an empty list gives 0 and ¥0.00.
                    val subUserCount = commission.subUsers.size
                    val totalCommission = commission.subUsers.sumOf { it.commission }
                    // String.format uses the default locale, so some locales print a comma as the
                    // decimal separator.
                    Text(
                        text = " ${subUserCount}个邀请 佣金 ¥${String.format("%.2f", totalCommission)}",
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            } else {
                // 用户信息：仅显示昵称
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = commission.nickname,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            // 佣金
            Column(
                horizontalAlignment = Alignment.End
            ) {
                // This is the row's own commission, separate from the sub-user total shown beside
                // the nickname.
                Text(
                    text = "¥${String.format("%.2f", commission.commission)}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = "佣金",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

/**
 * The percentage is the only large, bold, primary-coloured text, so it stands out between the
 * level and the description.
 */
@Composable
private fun CardContentLambdas(level: String, percentage: String, description: String) {
    Column(modifier = Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = level, style = MaterialTheme.typography.titleSmall)
        Text(text = percentage, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
        Text(text = description, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun SubUserDialogConfirmButton(onDismiss: () -> Unit) {
    // The button label is drawn by InviteComposables.inviteSubUserLambda, which receives this
    // button's content scope and the current composer.
    TextButton(onClick = onDismiss) { InviteComposables.inviteSubUserLambda(this, currentComposer, 0) }
}

@Composable
private fun SubUserDialogTitle(user: UserCommission) {
    // The title names the user whose invitees the dialog lists.
    Text(text = "${user.nickname}邀请的用户")
}

@Composable
private fun ColumnScope.CommissionIntroContent() {
    // CommissionMechanismCard is called directly with the padded column's scope and the current
    // composer.
    Column(modifier = Modifier.padding(16.dp)) { CommissionMechanismCard(this, currentComposer, 0) }
}

@Composable
fun InviteInfoCard() {
    Card(modifier = Modifier.fillMaxWidth()) {
        // The card's content is drawn by InviteComposables.inviteScreenLambda inside a 16dp-padded
        // column.
        Column(modifier = Modifier.padding(16.dp)) { InviteComposables.inviteScreenLambda(this, currentComposer, 0) }
    }
}

/** Title, back (NavCallback 16 pops the route) and the QR code button, which sets [showQrDialog]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InviteScaffoldContent(
    navController: NavHostController,
    viewModel: InviteViewModel,
    activity: MainActivity,
    showQrDialog: MutableState<Boolean>
) {
    // The title and both icons come from lambdas in InviteScreenComposables. The back callback is
    // remembered per navController, so recomposition reuses the same instance.
    TopAppBar(
        title = InviteScreenComposables.inviteSharedLambda as @Composable () -> Unit,
        navigationIcon = {
            IconButton(
                onClick = remember(navController) { NavCallback(navController, 16) },
                content = InviteScreenComposables.inviteSheetLambda as @Composable () -> Unit
            )
        },
        actions = {
            IconButton(
                onClick = { showQrDialog.value = true },
                content = InviteScreenComposables.iconButtonContent as @Composable () -> Unit
            )
        }
    )
}

/** The cards, the invite code input, the total commission and the invited users. */
@Composable
private fun InviteScreenContent(
    paddingValues: PaddingValues,
    state: InviteUiState,
    viewModel: InviteViewModel,
    onUserClick: (UserCommission) -> Unit
) {
    // Items are composed lazily as they scroll in. The Scaffold padding comes first, then 16dp at
    // the sides, with 16dp between items.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The fixed cards come before the list, so they scroll away with it.
        item { InviteInfoCard() }
        item { CommissionIntroCard() }
        // The server's answer is shown as a toast: its message on failure.
        item { InviteCodeInputCard { code -> viewModel.submitInviteCode(code) { toast(it ?: "提交成功") } } }
        // The header and the total share one item and scroll as a unit.
        item {
            (InviteScreenComposables.inviteHeaderLambda as @Composable () -> Unit)()
            // A null total means the list is reloading.
            state.totalCommission?.let { Text(text = "累计佣金 ¥${String.format("%.2f", it)}") }
        }
        // No key is given, so rows are identified by position. Each tap passes that row's own user
        // upward.
        items(state.users) { user -> UserCommissionItem(user, { onUserClick(user) }) }
        // After the rows comes exactly one of two items: the empty placeholder when there are no
        // users, or the footer otherwise.
        if (state.users.isEmpty()) {
            // EmptyInviteListItem is called directly with the item scope and the current composer.
            item { EmptyInviteListItem(this, currentComposer, 0) }
        } else {
            item { (InviteScreenComposables.inviteFooterLambda as @Composable () -> Unit)() }
        }
    }
}
