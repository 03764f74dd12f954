package app.limit.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list filling the limit settings scaffold body.
 */
@Composable
fun LimitSettingContent(innerPadding: PaddingValues) {
    // Only horizontal content padding is added; the vertical edges rely on innerPadding.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentPadding = PaddingValues(horizontal = 16.dp),
        // The items were MultiLambda(8) of app.focus, a class the tree lacks; nothing tells what
        // they showed, so the list has none.
        content = {},
    )
}
