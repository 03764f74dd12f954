/*
 * Shows a header with the count of selected apps and a button to pick more, then a wrapping row of
 * chips, one for each app in selectedApps. The button opens the app-picker route only while
 * confirmedState is true and limitActive is false, passing viewModel.groups as a comma-separated
 * query argument. In any other case it shows a short toast. Tapping a chip's close icon removes
 * that app from the view model's app list and its package name from its group state.
 */
package app.limit.ui

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.limit.AppLimitConfigViewModel

/**
 * The opt-in is needed for FlowRow, which moves chips onto a new line once the current line's
 * width is used up.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectedAppsSection(
    confirmedState: State<Boolean>,
    selectedApps: State<List<AppInfo>>,
    navController: NavController,
    activity: MainActivity,
    viewModel: AppLimitConfigViewModel,
    limitActive: State<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题与选择按钮
        Row(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header count follows the list size, so three selected apps show (3), and it
            // updates whenever selectedApps changes.
            Text("已选应用 (${selectedApps.value.size})", modifier = Modifier.padding(bottom = 0.dp), fontSize = 16.sp)
            // Both flags are read when the button is clicked, not at composition, so the latest
            // values decide between navigating and showing the toast.
            Button(
                onClick = {
                    if (confirmedState.value && !limitActive.value) {
                        // For groups holding a.b and c.d, the route becomes
                        // limit_add_app?selected=a.b,c.d.
                        navController.navigate("limit_add_app?selected=${viewModel.groups.value.joinToString(",")}")
                    } else {
                        // The activity is used as the Context for this short toast.
                        Toast.makeText(activity, "请先关闭限制", Toast.LENGTH_SHORT).show()
                    }
                },
                modifier = Modifier.padding(0.dp),
                shape = RoundedCornerShape(16.dp),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
            ) { Text("选择应用") }
        }

        // 已选应用列表
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Chips are drawn from the selectedApps parameter, but removal writes the view model's
            // apps and package names. A chip disappears only if this parameter observes that same
            // state.
            selectedApps.value.forEach { app ->
                Card(
                    shape = RoundedCornerShape(16.dp),
                    modifier = Modifier.padding(4.dp),
                    border = BorderStroke(1.dp, Color.Black)
                ) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = app.appName, fontSize = 14.sp)
                        Spacer(Modifier.width(4.dp))
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "移除 ${app.appName}",
                            modifier = Modifier
                                .size(16.dp)
                                .clickable {
                                    // filter builds a new list without every element equal to app,
                                    // and assigning it gives the state a new value, which notifies
                                    // readers of the change.
                                    viewModel.mutableApps.value = viewModel.mutableApps.value.filter { it != app }
                                    // Because value is a var, -= becomes a reassignment of value
                                    // with the package name dropped, so observers see a new value
                                    // here as well. The two writes are separate, so the app list
                                    // changes before the package names do.
                                    viewModel.mutableGroups.value -= app.packageName
                                },
                            tint = Color.Gray
                        )
                    }
                }
            }
        }
    }
}
