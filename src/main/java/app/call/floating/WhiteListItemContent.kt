/*
 * Draws a tappable, partly transparent orange circle, 44 dp across, showing a fixed label above a
 * count in bold yellow; tapping calls onClick. As an extension on LazyItemScope, it can only be
 * called inside a lazy list item.
 */
package app.call.floating

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun LazyItemScope.WhiteListItemContent(
    onClick: () -> Unit,
    count: Int,
) {
    // Order matters: padding comes before size, so the 8 dp horizontal gap sits outside the 44 dp
    // circle. Clickable comes before clip, so its ripple is drawn outside the clip and stays
    // square, while the background after clip is round.
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .size(44.dp)
            .clickable { onClick() }
            .clip(CircleShape)
            .background(Color(0xAAFF5722)),
        contentAlignment = Alignment.Center,
    ) {
        // The column fills the box, so its centered arrangement places the two texts as one
        // stacked pair in the middle of the circle.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "临时",
                color = Color.White,
                fontSize = 10.sp,
                modifier = Modifier.padding(bottom = 1.dp),
            )

            // The count is shown as is, with no cap on digits, so large numbers may overflow the
            // circle at 14 sp.
            Text(
                text = count.toString(),
                color = Color(0xFFFFEB3B),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
