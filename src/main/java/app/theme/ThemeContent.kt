/*
 * Wraps composable content in a full-screen Material 3 Surface colored with the current theme's
 * background.
 */
package app.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 主题内容（使用Material Design 3）
 * 以铺满的 Surface 使用背景色承载 content
 */
@Composable
fun ThemeContent(content: @Composable () -> Unit) {
    Surface ( // 使用Surface作为根布局
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // Composed inside the Surface, content picks up the content color the Surface provides for
        // that background.
        content()
    }
}
