/*
 * Row content that shows a single centered line: a fixed label followed by the service_number
 * string resource.
 */
package app.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.telnerix.call.R

/**
 * fillMaxWidth lets TextAlign.Center center the text across the whole row instead of within the
 * text's own width.
 */
val RecordNumberTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "备案号:" + stringResource(R.string.service_number),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}
