/*
 * Draws a one-row preview of a color scheme: a 32dp strip in surfaceVariant holding a
 * primary-colored dot followed by a translucent onSurface bar that fills the remaining width.
 * Colors come from the scheme passed to the constructor, while the bar's corner shape comes from
 * the MaterialTheme active at composition.
 */
package app.ui.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.ui.compose.runComposable
import kotlin.jvm.functions.Function2

class ThemeSwatchRow(
    private val colorScheme: ColorScheme
) : Function2<Composer?, Int, Unit> {
    /**
     * p1 is force-unwrapped, so a null Composer throws a NullPointerException.
     */
    override fun invoke(p1: Composer?, p2: Int) = p1!!.runComposable {
        // With zero vertical padding, the 17dp children are centered in the 32dp height, leaving
        // 7.5dp above and below each.
        Row(
            Modifier
                .height(32.dp)
                .fillMaxWidth()
                .background(colorScheme.surfaceVariant)
                .padding(horizontal = 8.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                Modifier
                    .size(17.dp)
                    .background(colorScheme.primary, CircleShape) // Primary color circle
            )
            // Padding comes before alpha and background, so the 8dp gap stays undrawn; alpha
            // precedes background, so the fill is drawn at 60% opacity; weight(1f) gives the bar
            // all the width left after the dot, the gap and the row's 8dp side insets.
            Box(
                Modifier
                    .padding(start = 8.dp)
                    .alpha(0.6f)
                    .height(17.dp)
                    .weight(1f)
                    .background(colorScheme.onSurface, MaterialTheme.shapes.small)
            )
        }
    }
}
