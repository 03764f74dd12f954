/*
 * Draws a selection-mode overlay that fills its parent, with a 72 dp top bar and, while anything
 * is selected, a delete button. The top bar holds a close icon, a label showing selectedCount and
 * a select-all toggle icon. The toggle's on/off flag lives only inside this composable, and the
 * parent learns of each change through onSelectedAllChange. Closing and deleting are passed to the
 * caller through their callbacks; the panel changes no state for them.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SelectPanel(
    selectedCount: Int = 0,
    onSelectedAllChange: (Boolean) -> Unit,
    onCloseClick: () -> Unit,
    onDeleteSelect: () -> Unit
) {
    // Local toggle flag; selectedCount never updates it, so it can differ from what the parent
    // actually has selected.
    var isSelectedAll by remember { mutableStateOf(false) }

    DisposableEffect(Unit) {
        onDispose {
            isSelectedAll = false
        }
    }
    // Re-derived only when isSelectedAll changes, so the toggle's tint is blue while it is on and
    // gray while it is off.
    val color by remember { derivedStateOf { if (isSelectedAll) Color.Blue else Color.Gray } }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.background)
                .height(72.dp)
                // Keeps clicks from reaching the content below the panel
                .clickable(enabled = false) {},
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = (Arrangement.Start)
        ) {
            // offset shifts the icon 20 dp right when drawn without changing the space it takes in
            // the row; a click only calls onCloseClick.
            Icon(
                Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .padding(10.dp)
                    .offset(20.dp, 0.dp)
                    .size(30.dp)
                    .clickable { onCloseClick.invoke() }
            )
            // weight(1f) gives the label all row width left after the two icons, and the label is
            // centered in that space; with selectedCount = 3 it shows 3 between the fixed words.
            Text(
                text = "已选择 " + selectedCount + " 项",
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(Alignment.CenterHorizontally)
            )

            // The flag is flipped before the callback so the caller gets the new value: from
            // false, a tap sets true, passes true, and the tint turns blue.
            Icon(
                Icons.Default.List, contentDescription = "全选",
                modifier = Modifier
                    .padding(10.dp)
                    .offset((-20).dp, 0.dp)
                    .size(30.dp)
                    .clickable(onClick = {
                        isSelectedAll = !isSelectedAll
                        onSelectedAllChange(isSelectedAll)
                    }),
                tint = color
            )
        }
        // The button exists only for a count of 1 or more; at zero it leaves the composition
        // entirely.
        if (selectedCount > 0) {
            // Aligned to the bottom center of the full-size Box, so it floats above whatever lies
            // beneath; a 25 dp corner radius on a 50 dp height makes both ends fully round.
            Button(
                onClick = onDeleteSelect,
                modifier = Modifier
                    .height(50.dp)
                    .width(100.dp)
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFF44336), // Butonun arka plan rengi
                    contentColor = Color.White, // İçerik rengi (yazı rengi)
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 4.dp, // Normal durumu için gölge
                    pressedElevation = 8.dp, // Basıldığında gölge seviyesi
                    disabledElevation = 0.dp,
                )
            ) {
                Text(text = "删除")
            }
        }
    }


}
