/*
 * Builds the share button's label as a singleton three-argument function that emits a share icon,
 * an 8 dp gap and the button text into the Composer passed as its second argument.
 */
package invite

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.runComposable

/** The share button's label (RowScope content: scope, Composer, changed). */
internal object InviteQrButtonLabel : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as Composer).runComposable {
            // With no content description, the text alone names the button for screen readers.
            Icon(Icons.Filled.Share, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text("分享邀请码")
        }
        return Unit
    }
}
