package invite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object InviteQrButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        // No content description, because the text beside the icon already labels the action.
        Icon(Icons.Filled.Share, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text("分享邀请码")
    }
}
