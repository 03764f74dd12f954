/*
 * Builds an annotated string that splits text around the first case-insensitive match of
 * highlight, colors only the matched slice with highlightColor, and renders the result as
 * bodyLarge text at 20sp.
 */
package com.telnerix.call.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

// Colors the first case-insensitive occurrence of [highlight] inside [text].
@Composable
fun HighlightText(
    text: String,
    highlight: String,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    highlightColor: Color = Color.Red,
    maxLines: Int = 100,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    modifier: Modifier = Modifier
) {
    val annotatedString = buildAnnotatedString {
        // An empty highlight would match at index 0 and yield an empty styled span, so this branch
        // appends text unchanged instead.
        if (highlight.isNotEmpty()) {
            // For example, text "Anna Bell" with highlight "bell" gives startIndex 5, so the
            // pieces are "Anna ", a styled "Bell" and "". The styled slice keeps the casing from
            // text.
            val startIndex = text.indexOf(highlight, ignoreCase = true)
            if (startIndex != -1) {
                append(text.substring(0, startIndex))
                withStyle(style = SpanStyle(color = highlightColor)) {
                    append(text.substring(startIndex, startIndex + highlight.length))
                }
                append(text.substring(startIndex + highlight.length))
            } else {
                append(text)
            }
        } else {
            append(text)
        }
    }

    // The explicit fontSize overrides the size from the bodyLarge style.
    Text(
        text = annotatedString,
        style = MaterialTheme.typography.bodyLarge,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        modifier = modifier,
        fontSize = 20.sp
    )
}
