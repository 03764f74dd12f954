/*
 * Builds the nav-bar settings top bar from a back callback and the editable list of page order and
 * visibility pairs.
 */
package app.ui.setting

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

object ButtonContentLambdas {
    /** The top bar of the nav-bar settings page: back, and save the order and visibility (ActionLambda case 1). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun content(onBack: () -> Unit, pageOrderList: SnapshotStateList<Pair<Int, Boolean>>) {
        // Save receives the same list and onBack, so it acts on the order the list holds at tap
        // time; that ActionLambda is built anew on each recomposition.
        TopAppBar(
            title = { Text("底部导航栏设置") },
            navigationIcon = { IconButton(onClick = onBack, content = ToolbarLambda.instance) },
            actions = { TextButton(onClick = ActionLambda(1, pageOrderList, onBack)) { Text("保存") } },
        )
    }
}
