/*
 * Draws a padded, full-width account section: a bold title, then two buttons stacked vertically.
 * Each button gets a handler that ProfileActionClick builds from the same view models and nav
 * controller plus a different numeric argument.
 */
package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.user.UserViewModel

/**
 * Being an extension on ColumnScope, it can only be called inside a Column or a similar scope.
 */
@Composable
fun ColumnScope.ProfileActions(
    mainViewModel: MainViewModel,
    userViewModel: UserViewModel,
    navController: NavController
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        Text(
            text = "账户操作",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(16.dp))

        ActionButton(
            text = "退出登录",
            color = MaterialTheme.colorScheme.primary,
            onClick = remember(mainViewModel, userViewModel, navController) {
                // The remember call is keyed on all three arguments, so recomposition keeps
                // passing the same handler until one of them changes.
                ProfileActionClick(mainViewModel, userViewModel, navController, 0)
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Together with the spacer above, this leaves 16 dp between the two buttons.
        Spacer(modifier = Modifier.height(8.dp))

        ActionButton(
            text = "注销账号",
            color = MaterialTheme.colorScheme.error,
            onClick = remember(mainViewModel, userViewModel, navController) {
                // This handler is built the same way as the first one; only the final argument (1
                // rather than 0) and the error color differ.
                ProfileActionClick(mainViewModel, userViewModel, navController, 1)
            }
        )
    }
}
