/*
 * Lays out the recommendations screen as one lazy column: a highlighted intro card first, then one
 * card per entry of apps in list order. AppRecommendationContent owns the list and the clipboard
 * manager and builds each card's download action from them; AppRecommendationCardLambda draws one
 * app from its fields and runs whatever action it is given. Nothing here holds state, so the
 * screen shows apps as passed at construction.
 */
package app.ui.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The list of the developer's other apps: the intro card, then one card per app; a tap copies its name (ActionLambda case 0). */
class AppRecommendationContent(
    private val apps: List<RecommendedApp>,
    private val clipboardManager: ClipboardManager
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // innerPadding from the enclosing scaffold applies first, then 16 dp of content padding,
        // and items sit 16 dp apart.
        LazyColumn(
            modifier = Modifier.padding(innerPadding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                // The intro card's background uses the scheme's primaryContainer, so it follows
                // the active theme.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                ) { with(AppRecommendationCardContent) { invoke() } }
            }
            // Each entry gets its own ActionLambda capturing that app and the clipboard manager,
            // so a tap acts on that card's app; an empty list leaves only the intro card.
            items(apps) { app -> AppRecommendationCard(app, onDownloadClick = ActionLambda(0, clipboardManager, app) as () -> Unit) }
        }
    }
}

/** One recommended app: icon, name, description, features and the download button. */
class AppRecommendationCardLambda(
    private val app: RecommendedApp,
    private val onDownloadClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The app name doubles as the icon's screen-reader label.
                Image(painterResource(app.iconRes), contentDescription = app.name, modifier = Modifier.size(48.dp))
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(app.name, style = MaterialTheme.typography.titleMedium)
                    Text(app.description, style = MaterialTheme.typography.bodySmall)
                }
            }
            Spacer(Modifier.size(8.dp))
            // One Text per feature in list order; with no features the two 8 dp spacers sit back
            // to back.
            app.features.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
            Spacer(Modifier.size(8.dp))
            // The button spans the card and calls onDownloadClick as given, so what a tap does is
            // decided where the card is built.
            Button(onClick = onDownloadClick, modifier = Modifier.fillMaxWidth()) { Text("去下载") }
        }
    }
}
