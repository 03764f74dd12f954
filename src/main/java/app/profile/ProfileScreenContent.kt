/*
 * Renders a scrollable profile page from the current user: a profile card, an account-information
 * card and an actions card. Every shown field is read from userState.value, so the page redraws
 * when that State changes. The view models and navController are only passed on to ProfileActions.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telnerix.call.model.User
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.user.UserViewModel

/**
 * Taking the user as State rather than a plain User means each read of userState.value in the body
 * subscribes this composable to updates.
 */
@Composable
fun ProfileScreenContent(
    paddingValues: PaddingValues,
    mainViewModel: MainViewModel,
    navController: NavController,
    userState: State<User>,
    userViewModel: UserViewModel,
) {
    // Screen padding is applied before the extra 16dp horizontal inset, and the scroll modifier
    // comes last, so the scrolling area sits inside both paddings. spacedBy puts 16dp between the
    // three top-level children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(
                horizontal = 16.dp, vertical = 0.dp
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The empty trailing lambda gives the profile card no action on this screen.
        UserProfileCard(userState.value, false) {}
        // 账户信息
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "账户信息",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(16.dp))
                // The account is turned into text with toString(), while registerTime below is
                // passed as it is.
                InfoItem(
                    icon = Icons.Default.AccountBox,
                    label = "账号",
                    value = userState.value.account.toString(),
                ) {}
                InfoItem(
                    icon = Icons.Default.Person,
                    label = "注册时间",
                    value = userState.value.registerTime,
                )

                // The == true check also covers a nullable flag: null hides the expiry row just as
                // false does.
                if (userState.value.isVip == true) {
                    // Permanent members see a fixed label instead of a date, and vipEndTime() is
                    // called only when isPermanentVip is not true; for example, isVip true with
                    // isPermanentVip null shows vipEndTime().
                    InfoItem(
                        icon = Icons.Default.Person,
                        label = "VIP到期时间",
                        value = if (userState.value.isPermanentVip == true) "永久会员" else userState.value.vipEndTime()
                    )
                }
            }
        }
        // The actions card uses the same shape, surface colour and zero elevation as the account
        // card, so the two look alike.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The view models and navController this screen receives are passed on unchanged, so
            // anything that needs them is handled inside ProfileActions.
            ProfileActions(mainViewModel, userViewModel, navController)
        }
    }
}
