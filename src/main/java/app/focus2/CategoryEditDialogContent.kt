/*
 * Lays out the body of a category edit dialog as one column: a footer strip bound to the category
 * being edited, a tall name field, and a right-aligned row of cancel and save buttons. The buttons
 * report back only by setting the caller's showEditDialog state through BooleanStateSetter.
 */
package app.focus2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.focus.BooleanStateSetter
import app.image.DragPointerReceiver
import app.image.NameTextField
import app.image.DialogFooter

@Composable
fun CategoryEditDialogContent(
        name: MutableState<String>,
        editingCategory: DragPointerReceiver,
        showEditDialog: MutableState<Boolean>,
        cancel: @Composable () -> Unit,
        save: @Composable () -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
           DialogFooter(
                modifier = Modifier.fillMaxWidth()
                    .height(60.dp)
                    .padding(bottom = 16.dp), selected = editingCategory)

            // The change handler is remembered, so the same lambda survives recompositions; each
            // edit overwrites name.value, which is where the caller reads the typed text.
            NameTextField(
                modifier = Modifier.fillMaxWidth().height(300.dp).padding(10.dp),
                message = editingCategory,
                saveLocally = false,
                onNameChange = remember { { newValue -> name.value = newValue } },
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Both click handlers are built once and wrap the same showEditDialog state, so
                // cancel and save differ only in the number passed: 5 here and 6 on the next line.
                TextButton(onClick = remember { BooleanStateSetter(showEditDialog, 5) }) { cancel() }
                TextButton(onClick = remember { BooleanStateSetter(showEditDialog, 6) }) { save() }
            }
        }
    }
