package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 底部导航栏项数据类
 */
data class BottomNavItem(
    val title: String,
    val unselectedIcon: ImageVector,
    val selectedIcon: ImageVector
)
