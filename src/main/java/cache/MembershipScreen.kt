/*
 * Builds the membership purchase screen. The view model's plans and selected plan are collected as
 * state and, together with the view model itself, handed to MembershipScreenContent, which lays
 * out the body inside the scaffold's padding. The top bar carries only the title and the back
 * arrow.
 */
@file:JvmName("MembershipScreenKt")

package cache

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.core2.LocalNavController
import com.telnerix.call.ui.member.MembershipViewModel

/**
 * Route `member_ship`: the plans from the server, one selected, and the purchase button. Without
 * [onBack] the back arrow pops the nav controller; without [viewModel] the screen gets its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MembershipScreen(onBack: (() -> Unit)?, viewModel: MembershipViewModel?) {
    // A supplied view model always wins; otherwise hiltViewModel supplies one from the current
    // ViewModelStoreOwner.
    val membershipViewModel = viewModel ?: hiltViewModel<MembershipViewModel>()
    val navController = LocalNavController.current
    val plansState = membershipViewModel.plans.collectAsState()
    val selectedPlanState = membershipViewModel.selectedPlan.collectAsState()
    // In the back handler, ?: falls through only when onBack is null, because invoke returns Unit
    // rather than null. A supplied onBack therefore replaces the pop.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("开通会员") },
                navigationIcon = {
                    IconButton(onClick = { onBack?.invoke() ?: navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                    }
                }
            )
        }
    ) { paddingValues ->
        MembershipScreenContent(plansState, selectedPlanState, membershipViewModel)(paddingValues)
    }
}
