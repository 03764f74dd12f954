/*
 * Renders a LazyColumn item as a full-width text button whose label is NavLambdas.lambda, cast to
 * RowScope content.
 */
package app.usage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * LazyColumn 的 item 调用这个 lambda，
 * 里面创建一个文字按钮。
 */
class ActionButtonItem(private val onClick: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Keyed on onClick, so the wrapper lambda is rebuilt only when a different callback is
        // passed and is reused across recompositions otherwise.
        val rememberedClick = remember(onClick) { { onClick() } }
        TextButton(
            onClick = rememberedClick,
            modifier = Modifier.fillMaxWidth(),
            content = NavLambdas.lambda as @Composable RowScope.() -> Unit
        )
    }
}
