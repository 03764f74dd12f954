/*
 * A private RowScope composable that lays out a "learn more" button body: an 18dp launch icon with
 * no content description, then the "了解更多" label, so it must be called from inside a Row-based
 * button in this file.
 */
package app.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Launch
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * "了解更多"按钮的内容
 */
@Composable
private fun RowScope.LearnMoreButtonContent() {
    // 添加跳转图标
    Icon(
        imageVector = Icons.Default.Launch,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    // The fixed 8dp gap keeps the icon and label from touching inside the row.
    Spacer(Modifier.width(8.dp))
    // 添加"了解更多"文本
    Text("了解更多")
}
