/*
 * Renders an about screen as a composable function object that takes inner padding, a Composer and
 * a change mask. An outer column spaced with SpaceBetween pins two groups to the top and bottom of
 * the available height. The top group shows the app icon, a version line and a button that copies
 * a string resource to the clipboard. The bottom group holds buttons that each hand the activity
 * to ActivityAction with a distinct integer code, plus one that copies a fixed string. The
 * clipboard manager and activity are supplied at construction and read each time the content
 * composes.
 */
package app.ui.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launch.ActivityAction
import app.ui.compose.runComposable
import com.telnerix.call.R
import com.telnerix.call.ui.MainActivity
import kotlin.jvm.functions.Function3

class AboutScreenContent(
    private val clipboardManager: ClipboardManager, private val activity: MainActivity
) : Function3<PaddingValues, Composer?, Int, Unit> {
    /**
     * The composer is force-unwrapped, so the caller must pass a non-null Composer or a
     * NullPointerException is thrown.
     */
    override fun invoke(
        innerPadding: PaddingValues, composer: Composer?, changed: Int
    ) = composer!!.runComposable {
        // The incoming innerPadding is applied first and the 16dp padding last, so the 16dp inset
        // sits inside the area left after the incoming padding; SpaceBetween then puts the first
        // child column at the top and the second at the bottom, with any spare height between
        // them.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // align(CenterHorizontally) overrides the column's Start alignment for this child
                // only, so the 64dp logo is centered while the other children stay start-aligned.
                Image(
                    painter = painterResource(id = R.drawable.ic_app),
                    contentDescription = "App Logo",
                    modifier = Modifier
                        .size(64.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(Modifier.height(16.dp))
                // The value inserted into the about_app_version format is a fixed string literal;
                // fillMaxWidth together with TextAlign.Center centers the text across the full
                // width even though the column aligns children to the start.
                Text(
                    stringResource(
                        R.string.about_app_version, "2.5.7"
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

                // Copies the record number that the button shows.
                TextButton(
                    { clipboardManager.setText(AnnotatedString(activity.getString(R.string.service_number))) },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                    content = RecordNumberTextLambda
                )
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Created once per composition and passed only to the first two buttons; the later
                // buttons pass no colors and so use TextButton's default colors.
                val buttonColors =
                    ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary)
                // ActivityAction, built from the activity and an integer code, is the button's
                // click handler, while the label comes from the matching SettingsComposables
                // content.
                TextButton(ActivityAction(activity, 5), colors = buttonColors, content = SettingsComposables.menuContent)
                TextButton(ActivityAction(activity, 6), colors = buttonColors, content = SettingsComposables.sheetContent)
                // The 2dp spacers split the bottom buttons into groups of two, two and one.
                Spacer(Modifier.height(2.dp))
                TextButton(ActivityAction(activity, 7), content = SettingsComposables.dialogContent)
                TextButton(ActivityAction(activity, 8), content = SettingsComposables.listItemContent)
                Spacer(Modifier.height(2.dp))
                // Unlike the top copy button, this one writes a literal in code rather than a
                // string resource, so changing the copied text means editing this line.
                TextButton(
                    {
                        // Copies the contact code.
                        clipboardManager.setText(AnnotatedString("901234567"))
                    }, content = SettingsComposables.toggleContent
                )
            }
        }
    }
}
