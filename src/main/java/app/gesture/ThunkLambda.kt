/*
 * Bundles several no-argument producers picked by switchIndex, each casting the captured value to
 * the type its branch needs. Branches read state, build a PendingIntent for the imported
 * MainActivity, report a request body's length, find a visible list item, show a toast or wrap a
 * painter in an AppIconItem.
 */
package app.gesture

import android.app.PendingIntent
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.core.AppLogger
import app.icon.AppIconItem
import app.list.ItemOffsetMapper
import app.list.PaletteHelperHolder
import app.tracing.TrackedRequestBody
import app.notification.NotificationHelper
import app.limit.ui2.SettingsIntents
import com.chuckerteam.chucker.internal.ui.MainActivity
import com.google.accompanist.drawablepainter.DrawablePainter

class ThunkLambda(
    private val captured: Any,
    private val switchIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (switchIndex) {
            0 -> return (captured as MutableState<*>).value as Offset
            1 -> return (captured as LazyDragHost).currentValue()
            2 -> {
                val ctx = (captured as NotificationHelper).context
                val intent = Intent(ctx, MainActivity::class.java).setFlags(268435456)
                return PendingIntent.getActivity(ctx, 1138, intent, 201326592)
            }
            3 -> return (captured as TrackedRequestBody).body.contentLength()
            4 -> {
                val local = captured as PaletteHelperHolder
                var current: Any? = null
                // Each visible item is mapped through ItemOffsetMapper and checked against
                // offsetLimit computed for that item; with no visible items or no match the result
                // is null. For offsets 0, 100 and 200 and a limit of 150, the item at 100 is
                // returned.
                val sequence = local.listState.layoutInfo.visibleItemsInfo.asSequence().map(ItemOffsetMapper.INSTANCE)
                val iterator = sequence.iterator()
                // Keeps the last visible item whose offset is within the limit
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.item.offset <= (local.offsetLimit.invoke(local, next) as Number).toInt()) {
                        current = next
                    }
                }
                return current
            }
            5 -> {
                // Cancelling the earlier toast kept in SettingsIntents before showing the new one
                // stops toasts from piling up; the new toast is stored there so the next call can
                // cancel it.
                val toast = SettingsIntents.toast
                if (toast != null) {
                    toast.cancel()
                }
                val usageToast = Toast.makeText(AppLogger.context(), captured as String, 0)
                SettingsIntents.toast = usageToast
                if (usageToast != null) {
                    usageToast.show()
                }
                return Unit
            }
            else -> return AppIconItem(captured as DrawablePainter)
        }
    }
}
