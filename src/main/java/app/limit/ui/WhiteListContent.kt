/*
 * Draws the whitelist screen as a column with a search field bound two-way to searchText and a
 * fixed hint line. Below them it shows a centred spinner while uiState reports loading, or
 * otherwise a lazy list with one row per entry of apps. The field only writes searchText. This
 * composable does not filter apps, so the list is drawn exactly as the caller passes it. uiState
 * is read through State, so a change to isLoading recomposes to switch between the spinner and the
 * list.
 */
package app.limit.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import app.ui.compose.ScreenContentLambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnerix.call.ui.limit.WhiteListAppViewModel

/**
 * The caller owns searchText and apps, and each keystroke writes searchText.value.
 */
@Composable
fun WhiteListContent(
    paddingValues: PaddingValues,
    searchText: MutableState<String>,
    apps: List<AppInfo>,
    uiState: State<WhiteListAppUiState>,
    whiteListViewModel: WhiteListAppViewModel
) {
    // paddingValues insets the whole column, so the field, the hint and the list are all shifted
    // alike.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // 搜索框
        OutlinedTextField(
            value = searchText.value,
            onValueChange = { searchText.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            placeholder = { Text("搜索应用") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
            )
        )

        // 功能说明提示
        Text(
            text = "白名单应用在限制时间内仍然可以使用",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
            fontSize = 14.sp
        )

        // 应用列表容器
        if (uiState.value.isLoading) {
            // Fills the remaining height, so the spinner sits in the middle of the space the list
            // would otherwise take.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
        } else {
            // ScreenContentLambda builds the row content from apps, the view model and uiState. It
            // is then cast to the item-content lambda type that items expects. items passes only
            // an index to each row, so rows read their app from apps by that index.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // One selectable row per app (ScreenContentLambda(4)); an empty list draws no rows.
                items(apps.size, itemContent = ScreenContentLambda(4, apps, whiteListViewModel, uiState) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }
}
