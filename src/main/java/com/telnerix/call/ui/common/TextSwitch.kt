/*
 * Builds a settings row: an optional icon, a title block, and a switch on the right. The whole row
 * is clickable and reports the flipped value. Both the row click and the Switch call
 * onCheckedChange, except with unfocusable, where the Switch gets no callback and only the row
 * click gets through; this lets the caller step in before the value changes. While loading, a 24dp
 * spinner replaces the switch and row clicks are off. Subtitle draws the header that groups such
 * rows.
 */
package com.telnerix.call.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * 标题 + 副标题 + 开关；desc 是副标题后的可点说明。
 * unfocusable 时开关本身不可点，只有整行点击把新值交给 onCheckedChange（如先解锁）；loading 时以进度圈代替开关。
 */
@Composable
fun TextSwitch(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    desc: String? = null,
    onDescClick: (() -> Unit)? = null,
    checked: Boolean,
    enabled: Boolean = true,
    unfocusable: Boolean = false,
    loading: Boolean = false,
    icon: ImageVector? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The row hands on !checked, so the caller gets the value after the flip; for example, checked
    // = true delivers false. It reacts only when enabled and not loading.
    Row(
        modifier = modifier
            .clickable(enabled = enabled && !loading) { onCheckedChange(!checked) }
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Icon(imageVector = icon, contentDescription = null)
            Spacer(Modifier.width(8.dp))
        }
        // weight(1f) gives the text column all the width the icon and switch leave, which pushes
        // the switch to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            subtitle?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The description has its own click handler, so a tap on it is taken by this text
            // rather than the row and does not flip the switch. With no onDescClick it is still
            // clickable but does nothing.
            desc?.let {
                Text(
                    text = it,
                    modifier = Modifier.clickable { onDescClick?.invoke() },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        } else {
            // A null onCheckedChange makes the Switch display-only, while enabled still decides
            // whether it is drawn greyed out.
            Switch(
                checked = checked,
                enabled = enabled,
                onCheckedChange = if (unfocusable) null else onCheckedChange
            )
        }
    }
}

/** 设置分组的小标题 */
@Composable
fun Subtitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall
    )
}
