package app.limit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnerix.call.ui.limit.AppLimitConfigViewModel

/**
 * The field shows groupName but writes edits to viewModel.mutableSearchQuery, which holds the
 * group name. Typed text appears only if groupName reads that same state; otherwise the next
 * recomposition restores the old value.
 */
@Composable
fun GroupNameField(groupName: State<String>, viewModel: AppLimitConfigViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("组合名称", modifier = Modifier.padding(bottom = 8.dp), fontSize = 16.sp)
        // singleLine keeps the name on one horizontally scrolling line.
        TextField(
            value = groupName.value,
            onValueChange = { viewModel.mutableSearchQuery.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
        )
    }
}
