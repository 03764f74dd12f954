/*
 * Draws the header row for the archived section: a label with the number of archived collections
 * in parentheses, and a button that flips the expanded flag the caller passes in.
 */
package app.ui.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telnerix.call.data.TodoCollection

@Composable
fun LazyItemScope.ArchivedSectionHeader(
    archivedItems: ArrayList<TodoCollection>,
    isExpanded: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            "已归档 (${archivedItems.size})",
            fontSize = 16.sp, fontWeight = FontWeight.Medium,
        )
        // The button writes the caller's state directly, so whatever reads isExpanded recomposes
        // to show or hide the archived items, and the icon reads that same state.
        IconButton(onClick = { isExpanded.value = !isExpanded.value }) {
            ExpandIconComposable(isExpanded)
        }
    }
}
