/*
 * Renders a settings row that shows a title, the current option's label and an arrow, and opens a
 * dropdown listing option.allSubObject when the row is tapped. A remembered Boolean drives the
 * menu: row clicks set it through expandMenu, while dismissal and item clicks clear it through
 * collapseMenu. onItemSelected closes the menu before handing the picked entry to the caller. The
 * composable keeps no selected value of its own, so the caller must pass the new option back in
 * for the shown label to change.
 */
package com.telnerix.call.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnerix.call.utils.DarkThemeOption
import com.telnerix.call.utils.Option
import com.telnerix.call.utils.allSubObject

@Composable
fun <T> TextMenu(
    modifier: Modifier = Modifier,
    title: String,
    option: Option<T>,
    onOptionChange: (Option<T>) -> Unit
) {
    // Remembered so the open/closed flag survives recomposition; it starts false, so the menu is
    // hidden when the row first appears.
    val contextMenuState = remember { mutableStateOf(false) }
    Row(

            modifier = modifier
                .clickable {
                    expandMenu(contextMenuState)
                }
                .fillMaxWidth()
                .padding(0.dp, 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all leftover width, which pushes the label and arrow to
            // the row's end.
            Text(
                text = title,
                Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
                )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = option.label,
                    style = MaterialTheme.typography.bodyMedium
                )
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = null
                )

                // 使用 DropdownMenu 作为下拉菜单的 Popup
                DropdownMenu(
                    // 控制菜单是否展开
                    expanded = contextMenuState.value,
                    // 当菜单请求关闭时（如点击外部、按下返回键），调用回调函数
                    onDismissRequest = {
                        collapseMenu(contextMenuState)
                    }
                ) {
                    for (subOption in option.allSubObject) {
                        // Keyed on the entry, the current option and the callback, so the click
                        // lambda is rebuilt whenever any of them changes instead of keeping stale
                        // values.
                        val onClick = remember(subOption, option, onOptionChange) {
                            {
                                onItemSelected(
                                    subOption,
                                    option,
                                    onOptionChange,
                                    contextMenuState
                                )
                            }
                        }
                        DropdownMenuItem(
                            text = {
                                Text(text = subOption.label)
                                   },
                            onClick = onClick
                        )
                    }
                }
            }
    }
}

private fun expandMenu(contextMenuState: MutableState<Boolean>) {
    contextMenuState.value = true
}

private fun collapseMenu(contextMenuState: MutableState<Boolean>) {
    contextMenuState.value = false
}

private fun <T> onItemSelected(
    subOption: Option<T>,
    option: Option<T>,
    onOptionChange: (Option<T>) -> Unit,
    contextMenuState: MutableState<Boolean>
) {
    // Closing happens before the comparison, so the menu also hides when the already-current entry
    // is tapped, even though no callback fires then.
    collapseMenu(contextMenuState)
    // Only report a change when a different entry was picked
    if (subOption != option) {
        onOptionChange(subOption)
    }
}

/**
 * Sample usage with a fixed AlwaysEnable value and a no-op callback, so picking an entry closes
 * the menu but the label stays the same.
 */
@Composable
private fun TextMenuPreview() {
    val colorOption by remember {
        mutableStateOf<DarkThemeOption>(DarkThemeOption.AlwaysEnable)
    }
    TextMenu(
        title = "暗黑模式",
        option = colorOption,
        onOptionChange = { }
    )
}
