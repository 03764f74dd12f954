/*
 * Builds the profile route: a Scaffold whose top bar is ProfileAppBar and whose body is
 * ProfileScreenContent, given the collected user and both view models. Alongside it are reusable
 * row and button composables, and a click object that runs account actions in a coroutine. The
 * default MainViewModel is scoped to the hosting activity, so this screen shares it with the
 * activity.
 */
package app.profile

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.user.UserViewModel
import kotlinx.coroutines.launch

/**
 * Route `profile`: the account, registration time and VIP expiry, with log out and delete account.
 * The dialogs go through the activity's MainViewModel.
 */
@Composable
fun ProfileScreen(
    navController: NavController,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current as ComponentActivity),
    userViewModel: UserViewModel = hiltViewModel(),
) {
    // Collected as state, so the body recomposes whenever the global user changes.
    val userState = userViewModel.globalUser.collectAsState()
    Scaffold(topBar = ProfileAppBar(navController) as @Composable () -> Unit) { paddingValues ->
        ProfileScreenContent(paddingValues, mainViewModel, navController, userState, userViewModel)
    }
}

/**
 * One row: the icon, then the label taking the leftover width, then the value at the end. The
 * whole row is clickable, and the default click does nothing.
 */
@Composable
fun InfoItem(icon: ImageVector, label: String, value: String, onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = label)
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = label, modifier = Modifier.weight(1f))
        Text(text = value)
    }
}

/**
 * A full-width filled button whose container colour is the given colour.
 */
@Composable
fun ActionButton(text: String, color: Color, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = color)
    ) {
        Text(text)
    }
}

/** The profile's account buttons: 0 logs out, 1 deletes the account, each after its dialog. */
class ProfileActionClick(
    private val mainViewModel: MainViewModel,
    private val userViewModel: UserViewModel,
    private val navController: NavController,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Runs in the main view model's scope, so the action outlives the screen's composition but
        // is cancelled when that view model is cleared.
        mainViewModel.viewModelScope.launch {
            // Each click launches a separate coroutine, so two quick clicks run the action twice.
            AccountActionCoroutine(mainViewModel, userViewModel, navController, caseIndex).invokeSuspend()
        }
    }
}
