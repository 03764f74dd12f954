/*
 * Renders the editable body of a collection dialog. Two full-width text fields write straight back
 * into the caller's icon and name states. A row below shows the current titleText value at 24sp
 * beside a button that sets visible to true. The composable owns no state of its own: it only
 * reads and writes the four MutableState holders it is given, so it recomposes whenever another
 * holder of those states changes them.
 */
package app.ui.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CollectionDialogContent(
    icon: MutableState<String>,
    name: MutableState<String>,
    titleText: MutableState<String>,
    visible: MutableState<Boolean>
) {
    Column {
        // Each keystroke replaces icon.value with the whole new text, so every other reader of
        // that state sees the edit at once.
        TextField(
            value = icon.value,
            onValueChange = { icon.value = it },
            label = IconComposables.managementItemLambda as @Composable () -> Unit,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(8.dp))
        // maxLines = 3 caps the field's height at three lines. It does not cap how much text
        // name.value can hold.
        TextField(
            value = name.value,
            onValueChange = { name.value = it },
            label = IconComposables.editDialogLambda as @Composable () -> Unit,
            maxLines = 3,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {

            // The row is fixed to start alignment and vertical centering, so this label, the
            // titleText value and the button line up left to right.
            Text(
                text = "图标：",
                modifier = Modifier.padding(end = 8.dp)
            )

            Text(
                text = titleText.value,
                modifier = Modifier.padding(end = 8.dp),
                fontSize = 24.sp
            )

            // The button only ever sets visible to true; setting it back to false is left to other
            // holders of that state. The button's content is drawn by invoking toggleLambda from
            // IconComposables.
            Button(onClick = { visible.value = true }, content = { IconComposables.toggleLambda.invoke(this, currentComposer, 0) })
        }
    }
}
