/*
 * Lays out a configuration screen as one vertically scrolling column of four cards, each hosting
 * one child composable. The constructor captures every state holder, the view model, the activity
 * and the navigation controller once. invoke then only arranges the cards and forwards those
 * references, so each card's content and its handling of state belong to GroupNameField,
 * DailyDurationItem, TimeRangeCardContent and SelectedAppsSection. The order of the cards in the
 * column is their order on screen.
 */
package app.limit.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telnerix.call.data.TimeRange
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.limit.AppLimitConfigViewModel

/**
 * Passes State objects rather than their current values, which leaves reading them to the child
 * composables. nameState, appsState and thresholdState are the only holders typed as MutableState.
 */
class AppLimitConfigContent(
    private val scrollState: ScrollState,
    private val viewModel: AppLimitConfigViewModel,
    private val headerState: State<String>,
    private val nameState: MutableState<Boolean>,
    private val enabledState: State<Int>,
    private val limitState: State<List<TimeRange>>,
    private val appsState: MutableState<TimeRange?>,
    private val thresholdState: MutableState<Boolean>,
    private val switchState: State<Boolean>,
    private val activity: MainActivity,
    private val navController: NavController,
    private val saveState: State<List<AppInfo>>,
    private val errorState: State<Boolean>,
) {
    /**
     * Must be called from a composition. paddingValues is applied inside the scrolled region
     * rather than around it.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // verticalScroll comes before padding, so the paddingValues inset sits inside the scrolled
        // content and moves with it. Swapping the two would keep the inset fixed outside the
        // scroll area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only card that keeps the default container colors; the other three use
            // surfaceVariant.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                GroupNameField(headerState, viewModel)
            }

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                ),
            ) {
                // The MutableState<Boolean> goes first and the read-only State<Int> second,
                // matching DailyDurationItem's parameter order.
                DailyDurationItem(nameState, enabledState)
            }

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                ),
            ) {
                // Receives appsState (the range being edited) and thresholdState (the dialog flag)
                // as mutable state, unlike the read-only states passed elsewhere.
                TimeRangeCardContent(limitState, appsState, thresholdState, viewModel)
            }

            // Only card given an explicit 16 dp rounded shape; the others keep the Card default
            // shape.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                ),
            ) {
                // Only place that receives navController, activity and errorState. All six
                // arguments are forwarded unchanged.
                SelectedAppsSection(switchState, saveState, navController, activity, viewModel, errorState)
            }
        }
    }
}
