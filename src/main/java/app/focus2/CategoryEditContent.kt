/*
 * Renders a category edit form with two text fields bound to the caller's name and description
 * states, plus a circle filled from the color string state. The function keeps no state of its
 * own. Tapping the circle only sets the dialog-visibility state to true, and acting on that change
 * is left to whoever reads that state.
 */
package app.focus2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun CategoryEditContent(
    nameState: MutableState<String>,
    descriptionState: MutableState<String>,
    colorState: MutableState<String>,
    dialogVisibleState: MutableState<Boolean>
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)) {
        // Each field writes straight back to its MutableState, so the caller's value changes on
        // every keystroke and recomposition shows it.
        OutlinedTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            label = { Text("分类名称") },
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(16.dp))

        OutlinedTextField(
            value = descriptionState.value,
            onValueChange = { descriptionState.value = it },
            label = { Text("描述") },
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The row aligns its children to the top, so the label overrides this to sit centered
            // beside the 40 dp circle.
            Text("颜色", modifier = Modifier.align(Alignment.CenterVertically))
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse, so colorState must hold a
            // valid color whenever this composes.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        color = Color(android.graphics.Color.parseColor(colorState.value)),
                        shape = CircleShape
                    )
                    .clickable { dialogVisibleState.value = true }
            )
        }
    }
}
