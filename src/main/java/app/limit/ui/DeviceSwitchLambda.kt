/*
 * Builds the content of a toggle control from four flags and a change callback, for use as the
 * slot of an unlock-style switch. While loading, a 24dp progress spinner takes the switch's place.
 * Otherwise a Material Switch is shown, enabled by isEnabled. A 20dp-wide leading image and a 10dp
 * gap appear only when the control is neither unlocked, loading nor checked.
 */
package app.limit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** 统一的开关状态 */
val DeviceSwitchLambda: @Composable (Boolean, Boolean, Boolean, Boolean, (Boolean) -> Unit) -> Unit =
    { isChecked, isEnabled, isAdUnlocked, isLoading, onCheckedChange ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 广告解锁图标
            if (!isAdUnlocked && !isLoading && !isChecked) {
                Image(
                    painter = painterResource(2131230950),
                    contentDescription = null,
                    modifier = Modifier.Companion.width(20.dp)
                )
                Spacer(Modifier.width(10.dp))
            }
            // 广告加载指示器
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp
                )
            } else {
                Switch(
                    checked = isChecked,
                    onCheckedChange = onCheckedChange,
                    enabled = isEnabled
                )
            }
        }
    }
