package app.usage

import androidx.compose.ui.graphics.Color

/** Colours of the usage charts. */
object ChartColors {
    /** Slice colour of an app whose icon gives no colour. */
    val DEFAULT_COLOR = Color.Gray
}
