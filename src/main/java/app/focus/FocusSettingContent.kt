package app.focus

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FocusSettingContent(
    innerPadding: PaddingValues,
    dataState: State<FocusStatsUiState>,
) {

    // The caller's innerPadding shrinks the list's bounds, while contentPadding adds a 16dp side
    // inset to items inside the scrolling area.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {

        focusScreen(dataState)

    }

}
