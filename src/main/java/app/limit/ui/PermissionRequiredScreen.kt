/*
 * Renders a scrollable screen with two dimmed sample images, followed by one PermissionItem for
 * each permission still missing, in the order usage access, overlay, notification, accessibility.
 * The grant flags and request callbacks all come from the caller, and the screen keeps no state of
 * its own. Each callback is only handed to its item, so a granted permission disappears once the
 * caller recomposes with that flag set to true. readIntState is a separate helper that reads the
 * current value of a MutableState<Int>.
 */
package app.limit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.telnerix.call.R
import com.telnerix.call.permission.PermissionItem

fun readIntState(state: MutableState<Int>): Int = state.value

/**
 * Flags and callbacks pair by permission, with onCanDrawOverlays belonging to overlayGranted, so
 * what is shown depends only on the current arguments.
 */
@Composable
fun PermissionRequiredScreen(
    usageStatGranted: Boolean,
    a11yGranted: Boolean,
    notificationGranted: Boolean,
    overlayGranted: Boolean,
    onRequestUsageStat: () -> Unit,
    onRequestNotification: () -> Unit,
    onCanDrawOverlays: () -> Unit,
    onRequestA11y: () -> Unit,
) {
    // verticalScroll comes before padding, so the 16dp padding scrolls along with the content, and
    // spacedBy(24.dp) separates the spacer, the sample block and the permission block.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A Spacer sized only by padding takes 15dp of height, which adds to the outer 16dp
        // padding before the first 24dp gap.
        Spacer(
            modifier =
                Modifier.padding(
                    top = 15.dp,
                ),
        )
        // alpha(0.6f) dims the whole sample block, heading and images together.
        Column(
            modifier = Modifier.alpha(0.6f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "功能示例",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // fillMaxWidth(0.9f) comes after the horizontal padding, so the row takes 90% of the
            // width left once 16dp is removed on each side.
            Row(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // With weight(1f) on both images, they split the row width equally after the 8dp
                // gap, and the null contentDescription makes screen readers skip them.
                Image(
                    painter = painterResource(id = R.drawable.filtered_home_1),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12.dp)),
                )
                Image(
                    painter = painterResource(id = R.drawable.filtered_focus_1),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12.dp)),
                )
            }
        }
        // Unlike the outer column, this column puts no spacing between its heading and its items.
        Column(
            modifier =
                Modifier
                    .padding(
                        bottom = 16.dp,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "请授予权限以使用该功能",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // Each item is shown only while its flag is false, which is why isGranted is passed as
            // a literal false.
            if (!usageStatGranted) {
                PermissionItem(
                    title = "使用情况访问权限",
                    description = "用于统计应用使用时长,如果点击无反应退出应用重试",
                    isGranted = false,
                    onRequest = onRequestUsageStat,
                )
            }
            if (!overlayGranted) {
                PermissionItem(
                    title = "悬浮窗权限",
                    description = "用于展示限制界面",
                    isGranted = false,
                    onRequest = onCanDrawOverlays,
                )
            }
            if (!notificationGranted) {
                PermissionItem(
                    title = "通知栏权限",
                    description = "增强应用使用体验",
                    isGranted = false,
                    onRequest = onRequestNotification,
                )
            }
            // This item leaves isGranted to PermissionItem's default and is the only one that sets
            // hasGuide.
            if (!a11yGranted) {
                PermissionItem(
                    title = "无障碍服务",
                    description = "1.用于检测和限制应用使用\n2.应用被关闭之后需要重新/关闭/开启无障碍\n3.如果无障碍经常被关闭，请设置-》其他-》使用指南 ",
                    onRequest = onRequestA11y,
                    hasGuide = true,
                )
            }
        }
    }
}
