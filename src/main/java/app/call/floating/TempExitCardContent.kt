/*
 * Builds the temporary-exit card as a padded column with a bold title, a body and a right-aligned
 * button row. isConfirmMode decides all three parts. In confirm mode the title asks for
 * confirmation, tempExitDialogContent fills the body, and an orange confirm button calling onExit
 * follows the cancel button. Otherwise the title says exit is not possible, noExitDialogContent
 * fills the body, and only cancel is shown. deviceInfo and limitCode go to whichever body is
 * chosen, and onDismiss is wired to cancel.
 */
package app.call.floating

import app.compat.ActionHandler
import app.store.DeviceLimitConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 临时退出对话框的卡片内容
 */
internal class TempExitCardContent(
    private val isConfirmMode: Boolean,
    private val deviceInfo: DeviceLimitConfig,
    private val limitCode: Int,
    private val onDismiss: () -> Unit,
    private val onExit: ActionHandler,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        Column(
            Modifier
                .padding(16.dp),
            Arrangement.Top,
            Alignment.Start
        ) {

            Text(
                text = if (isConfirmMode) "临时退出确认" else "无法临时退出",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
            Spacer(Modifier.height(16.dp))

            // Both branches get the same deviceInfo and limitCode; only the composable that
            // renders them differs.
            if (isConfirmMode) {
                tempExitDialogContent(deviceInfo, limitCode)
            } else {
                noExitDialogContent(deviceInfo, limitCode)
            }
            Spacer(Modifier.height(24.dp))

            // Arrangement.End packs the buttons against the right edge in call order. Cancel sits
            // at the far right when it is alone and moves to the left of confirm when confirm is
            // shown.
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.End,
                Alignment.Top
            ) {

                TextButton(
                    onClick = onDismiss,
                    content = {
                        Text("取消")
                    }
                )

                // 只有允许临时退出时才显示确认按钮
                if (isConfirmMode) {
                    // The 8dp gap is added only together with the confirm button, so a lone cancel
                    // button gets no extra space beside it.
                    Spacer(Modifier.width(8.dp))
                    Button(
                        onClick = onExit,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFFFF5722)
                        ),
                        content = { Text("确定") }
                    )
                }
            }
        }
    }
}
