/*
 * Renders a fixed title and four membership benefits in a padded column, with text colored for a
 * primary-container background.
 */
package cache

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MembershipBenefitsContent {
    /**
     * As a ColumnScope extension inside an object, callers must bring the object into scope, as
     * the screen does with with(MembershipBenefitsContent) { Content() }.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                "会员特权",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
            // One newline-joined string renders all four benefits as a single Text, placed 4dp
            // below the title.
            Text(
                text = "1. 解锁所有高级功能\n" + "2. 无广告干扰\n" + "3. 优先体验新功能\n" + "4. 专属客服支持",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}
