/*
 * Renders one toggleable settings section: a bold title with an optional gray description on the
 * left, a toggle on the right, and caller-supplied content below that appears only while the
 * toggle is on. The caller owns the checked state, and this composable only reports changes
 * through onCheckedChange and redraws from the value it is given.
 */
package app.limit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnerix.call.ui.common.AdUnlockTextSwitch

@Composable
fun ColumnScope.LimitSectionContent(
    checked: Boolean,
    extraContent: @Composable () -> Unit,
    switchLabel: String?,
    onCheckedChange: (Boolean) -> Unit,
    adPlacement: String,
    title: String,
    description: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the text column to the start edge and the toggle to the end edge of
        // the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    title,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // A null description drops the second line; an empty string still composes an
                // empty Text.
                if (description != null) {
                    Text(
                        description,
                        color = Color.Gray,
                        fontSize = 14.sp
                    )
                }
            }
            // A null, empty or whitespace-only label picks the plain Switch, which calls
            // onCheckedChange directly; any other label routes the toggle through
            // AdUnlockTextSwitch, keyed by adPlacement.
            if (!switchLabel.isNullOrBlank()) {
                AdUnlockTextSwitch(
                    title = switchLabel!!,
                    checked = checked,
                    unlockKey = adPlacement,
                    onCheckedChangeUnlocked = { onCheckedChange(it) }
                )
            } else {
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange
                )
            }
        }
        // extraContent is composed only while checked is true, so any remembered state inside it
        // leaves composition when the section is switched off; the spacer puts 16 dp between
        // header and content.
        if (checked) {
            Spacer(Modifier.height(16.dp))
            extraContent()
        }
    }
}
