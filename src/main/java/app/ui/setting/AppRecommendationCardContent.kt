/*
 * Lays out the body of the developer-recommendation card as a 16 dp padded column with a bold
 * title, an 8 dp gap and a dimmer description. The layout is an operator invoke on ColumnScope, so
 * it can only be called where a ColumnScope receiver is in scope. Both texts take their colour
 * from the theme's onPrimaryContainer; the description uses 0.8 alpha so it reads as secondary to
 * the title.
 */
package app.ui.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * AppRecommendationCardContent.kt
 * 模块：设置页开发者应用卡片内容
 * 作用：提供 AppRecommendationCard 的内容布局
 */
object AppRecommendationCardContent {

    /**
     * 卡片内容布局
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The column is nested inside the caller's column rather than drawing into it directly, so
        // the 16 dp padding wraps only these two texts.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题
            Text(
                text = "👨‍💻 开发者推荐",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            // Keeps an 8 dp vertical gap between the title and the description text.
            Spacer(modifier = Modifier.height(8.dp))

            // 描述
            Text(
                text = "以下是我开发的其他优质应用，每一款都经过精心设计，致力于提升您的生活品质和工作效率。",
                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
}
