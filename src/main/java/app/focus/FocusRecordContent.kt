/*
 * Shows the focus record screen: a padded lazy list with one group per daily record, plus an edit
 * dialog whenever selectedItem holds an item. Choosing to edit a record writes it into
 * selectedItem, which opens the dialog. Dismissing or saving clears it again, and saving also
 * starts a background sync in the view model's network scope.
 */
package app.focus

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.scopeNetLife
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.data.FocusItem
import com.telnerix.call.ui.focus.FocusRecordViewModel
import unnamed.BackgroundSyncCoroutine

/**
 * 页面主要内容
 */
@Composable
fun FocusRecordContent(
    innerPadding: PaddingValues,
    recordsState: State<List<DailyFocusRecord>>,
    viewModel: FocusRecordViewModel,
    selectedItem: MutableState<FocusItem?>,
) {
    // The list builder is remembered with recordsState and viewModel as keys, so it is rebuilt
    // only when either object changes.
    val listContent: LazyListScope.() -> Unit = remember(recordsState, viewModel) { {
        // One group per day: a record's edit button selects it, its delete confirmation deletes it.
        val records = recordsState.value
        // The handlers are remembered per item slot. The delete handler is rebuilt when viewModel
        // changes, but the select handler has no key.
        items(records.size) { index ->
            DailyRecordGroup(
                records[index],
                remember { FocusRecordActionHandler(selectedItem, 0) },
                remember(viewModel) { FocusRecordActionHandler(viewModel, 1) },
            )
        }
    } }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentPadding = PaddingValues(16.dp),
        content = listContent,
    )

    // The value is copied into a local so the null check smart-casts it to FocusItem.
    val eventContent = selectedItem.value
    if (eventContent != null) {
        // Both callbacks clear selectedItem first, which removes the dialog on the next
        // recomposition. Save then launches the sync without waiting for it.
        EditRecordDialog(
            focusItem = eventContent,
            onDismiss = remember { { selectedItem.value = null } },
            onSave = remember(viewModel) { { item ->
                selectedItem.value = null
                // Stored locally, then sent to the server and stored again as synced.
                viewModel.scopeNetLife { BackgroundSyncCoroutine().run { syncFocusRecord(viewModel, item) } }
            } }
        )
    }
}
