package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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
     * Only the paddingValues bits of changed are forwarded to its content.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()

        // Fills in the change state of paddingValues when the caller left it unset: 4 for changed,
        // 2 for unchanged.
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.changed(paddingValues)) 4 else 2
        }
        // Content is skipped only when paddingValues is reported unchanged and the composer allows
        // skipping.
        if (changed and 0x13 != 0x12 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    455735188,
                    changed,
                    -1,
                    "MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:79)"
                )
            }
            (items.get(index) as ScaffoldExtConfig).content.invoke(
                paddingValues,
                composer,
                changed and 0xe
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
