/*
 * Draws one settings row in Compose, with a weighted text column on the left and an icon on the
 * right, and makes the whole row clickable. When both a subtitle and a suffix are given, the
 * suffix is styled and tagged inside one annotated string, so that only taps on the suffix reach
 * suffixClick.
 */
package com.telnerix.call.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.core2.TimerFactory

@Composable
fun SettingItem(
    title: String,
    subtitle: String? = null,
    suffix: String? = null,   // 可选后缀文本，合在 subtitle 里显示
    suffixClick: (() -> Unit)? = null,
    icon: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
    iconTint: Color = MaterialTheme.colorScheme.onSurface,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable(onClick = TimerFactory.createTimer(onClick))
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the text all the width the icon leaves free, so long text cannot push
        // the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)

            // If subtitle is null, only the title is shown and any suffix is ignored.
            subtitle?.let { sub ->
                if (suffix != null) {
                    // 拼接 subtitle + suffix，suffix 颜色和样式单独处理
                    val annotatedText = buildAnnotatedString {
                        append(sub)
                        append(" ") // 间隔

                        pushStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.primary,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                        // The style and the annotation both cover exactly the suffix, and the two
                        // pops close them in reverse order. For example, with subtitle "A" and
                        // suffix "B", both cover offsets 2 to 3.
                        pushStringAnnotation(tag = "suffix", annotation = "")
                        append(suffix)
                        pop()
                        pop()
                    }

                    // A tap gives a character offset. Only an offset inside the suffix range finds
                    // the "suffix" annotation and calls suffixClick, so taps on the subtitle part
                    // do nothing, and so does a null suffixClick.
                    ClickableText(
                        text = annotatedText,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        ),
                        onClick = { offset ->
                            annotatedText.getStringAnnotations(offset, offset)
                                .firstOrNull()?.let { annotation ->
                                    if (annotation.tag == "suffix") suffixClick?.invoke()
                                }
                        }
                    )
                } else {
                    // 没有后缀，就直接显示副标题
                    Text(
                        text = sub,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        // The title also serves as the icon's content description.
        Icon(
            imageVector = icon,
            contentDescription = title,
            tint = iconTint
        )
    }
}

/**
 * The preview sets every optional text, so it shows the clickable suffix branch.
 */
@Composable
private fun SettingItemPreview() {
    SettingItem(
        title = "标题",
        subtitle = "副标题",
        suffix = "后缀",
        suffixClick = {},
        icon = Icons.AutoMirrored.Filled.KeyboardArrowRight
    ) {}
}
