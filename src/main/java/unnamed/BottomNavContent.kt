package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.ui.compose.runComposable
import app.launch.ScaffoldExtConfig

/**
 * MainScreen 的页面内容 lambda：把 paddingValues 转发给 items[index].content。
 */
class BottomNavContent(
    val items: List<*>,
    val index: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * index must fall within items, and that entry must be a ScaffoldExtConfig, or invoke throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as PaddingValues
        (p2 as Composer).runComposable { (items.get(index) as ScaffoldExtConfig).content(paddingValues) }
        return Unit
    }
}
