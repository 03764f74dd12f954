/*
 * Renders the invite list's empty state as one centered, full-width line in the theme's muted
 * color, exposed as a singleton three-argument function usable as lazy item content.
 */
package invite

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose.runComposable

/**
 * 空状态项组件：显示“暂无邀请用户”（LazyItemScope 内容：scope、Composer、changed）
 */
internal object EmptyInviteListItem : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only p2 is read, and it must be a Composer, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as Composer).runComposable {
            Text(
                text = "暂无邀请用户",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
        }
        return Unit
    }
}
