/*
 * Draws a tappable profile header with a circular avatar above the nickname. The avatar source and
 * the text colour both depend on user?.isLogin().
 */
package app.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import coil.compose.AsyncImage
import com.telnerix.call.model.User

/**
 * A null user is handled the same as isLogin() returning false: the Person icon and grey text are
 * shown.
 */
@Composable
fun UserProfileCard(
    user: User?,
    enabled: Boolean = true,
    onEditProfile: () -> Unit,
) {
    // Read once, so the tint uses the primary colour at 10 percent alpha and the ring uses it at
    // 50 percent.
    val primaryColor = MaterialTheme.colorScheme.primary
    Column(
        modifier = Modifier
            .clickable {
                // enabled is checked inside the click lambda, so a disabled card still takes taps
                // and shows the click indication but does not call onEditProfile.
                if (enabled) onEditProfile()
            }
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp, vertical = 8.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // clip comes before background, so the tint fills only the circle. The 2 dp border is
        // drawn inside the 50 dp bounds, and the 48 dp image leaves 1 dp on each side, so the
        // border overlaps the image edge by 1 dp.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .background(
                    color = primaryColor.copy(alpha = 0.1f)
                )
                .border(
                    width = 2.dp,
                    color = primaryColor.copy(alpha = 0.5f),
                    shape = CircleShape
                )
        ) {
            if (user?.isLogin() == true) {
                AsyncImage(
                    model = user.avatar.toString(),
                    contentDescription = "用户头像",
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                )
            } else {
                Image(
                    imageVector = Icons.Default.Person,
                    contentDescription = "用户头像",
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)

                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Uses the same isLogin() check as the avatar, so the image choice and the text colour
        // always agree.
        Text(
            text = user?.nickname.toString(),
            color = if (user?.isLogin() == true) Color.Black else Color.Gray,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
