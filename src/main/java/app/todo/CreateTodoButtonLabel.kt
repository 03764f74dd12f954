package app.todo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CreateTodoButtonLabel {
    /** The label as a composable lambda, for TodoScreenComposables.todoScreenLambda. */
    @JvmField
    internal val instance: @Composable RowScope.() -> Unit = { invoke() }

    @Composable
    internal operator fun RowScope.invoke() {
        // The icon has no content description, so accessibility services rely on the adjacent text
        // for the button's meaning.
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
        // The 6dp start padding keeps the label from touching the icon.
        Text(text = "创建待办", modifier = Modifier.padding(start = 6.dp))
    }
}
