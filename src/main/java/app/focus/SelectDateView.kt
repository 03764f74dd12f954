package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun SelectDateView(
    onPrevious: () -> Unit,
    onClickPicker:()->Unit,
    onNext: () -> Unit
) {
    // The buttons are laid out as previous, picker, next, matching the slot order used by the
    // cards.
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onPrevious) {

        }
        IconButton(onClick = onClickPicker) {

        }
        IconButton(onClick = onNext) {

        }
    }
}
