/*
 * Draws one tappable plan card. The whole card forwards clicks to onClick, and selection changes
 * only the container colour.
 */
package cache

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnerix.call.model.MemberPlanBean

/** One membership plan row: name, price and description, highlighted when selected. */
@Composable
fun MembershipPlanItem(plan: MemberPlanBean, isSelected: Boolean, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface
        )
    ) {
        Column(Modifier.padding(16.dp)) {
            // A null name shows as empty text.
            Text(plan.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
            // A null price shows as ¥0.0. The Double is printed in Kotlin's default form, so 12.5
            // gives ¥12.5 and 30 gives ¥30.0.
            Text("¥${plan.price ?: 0.0}", style = MaterialTheme.typography.titleLarge)
            // The description line is left out when it is null or empty, so the card then has two
            // lines.
            plan.description?.takeIf { it.isNotEmpty() }?.let { Text(it) }
        }
    }
}
