/*
 * Handles pointer drag events for two receivers chosen by switchIndex. Index 0 drives reordering
 * in a lazy list: it adds each drag delta to the controller, moves the dragged item within its
 * allowed bounds, starts or stops auto-scroll as the item's leading point nears a content edge,
 * and looks for a drop target when no scroll is running. Any other index forwards the pointer
 * position to a DragPointerReceiver.
 */
package app.gesture

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import app.image.DragPointerReceiver
import app.usage.ui.UsageScreensKt
import app.util.ClickThrottle
import kotlinx.coroutines.launch

class LazyListDragLambda(
    private val captured: Any,
    private val switchIndex: Int
) : Function2<PointerInputChange, Offset, Unit> {

    override fun invoke(change: PointerInputChange, offset: Offset) {
        when (switchIndex) {
            0 -> {
                // Consuming the change marks it as handled, so other pointer handlers that check
                // consumption leave this drag alone.
                change.consume()
                val host = captured as ContextMenuHost
                val vm = host.controller
                val mutex = vm.mutex
                val scroll = vm.autoScroller
                val adCache = vm.listInfo
                val dragDelta = vm.dragDelta
                dragDelta.value = dragDelta.value + offset
                // With no dragged item only the accumulated delta is kept and the event ends here.
                val item = vm.draggedItem() ?: return
                val diff = vm.constrainOffset(vm.rawDragOffset())
                vm.updateItemOffset(diff)
                val target = item as AlertDialogContentLambda
                val itemOffset = target.offset()
                // targetOffset and bottomRight bound the item's rectangle after the constrained
                // drag shift is added to its layout offset.
                val targetOffset = Offset(itemOffset.x.toFloat(), itemOffset.y.toFloat()) + diff
                val itemSize = target.size().toSize()
                val bottomRight = Offset(targetOffset.x + itemSize.width, targetOffset.y + itemSize.height)
                val layout = adCache.onStopHandled()
                val lazyLayout = layout.target as LazyListLayoutInfo
                val orientedPadding = layout.contentBounds(
                    UsageScreensKt.getOrientedPadding(
                        lazyLayout.orientation,
                        vm.padding,
                        lazyLayout.reverseLayout
                    )
                )
                val start = orientedPadding.start
                val end = orientedPadding.end
                val reversed = (adCache.onStopHandled().target as LazyListLayoutInfo).reverseLayout
                // The leading edge of the item is its bottom-right corner in reversed or RTL horizontal lists
                val rtl = reversed ||
                    (vm.layoutDirection == LayoutDirection.Rtl && vm.orientation() == Orientation.Horizontal)
                val p1 = if (rtl) bottomRight - vm.grabOffset else targetOffset + vm.grabOffset
                // The leading point is shifted by beforeContentPadding through mainAxisOffset
                // before it is compared with start and end.
                val viewportOffset = ChangeFormatter.mainAxisOffset(IntOffset.Companion, vm.orientation(),
                    (adCache.onStopHandled().target as LazyListLayoutInfo).beforeContentPadding)
                val adjustedP1 = p1 + Offset(viewportOffset.x.toFloat(), viewportOffset.y.toFloat())
                // Both overlaps are clamped at zero, so a point already past an edge counts the
                // same as one touching it.
                val startOverlap = (ChangeFormatter.mainAxisValue(adjustedP1, vm.orientation()) - start).coerceAtLeast(0.0f)
                val endOverlap = (end - ChangeFormatter.mainAxisValue(adjustedP1, vm.orientation())).coerceAtLeast(0.0f)
                val threshold = vm.scrollThreshold
                val scrolled: Boolean
                if (startOverlap < threshold) {
                    // Speed grows as the point nears the edge: with threshold 40 and startOverlap
                    // 0, coeff is 40/80 = 0.5 and the speed is 5; at startOverlap 20, coeff is
                    // 0.75 and the speed is 2.5. Since overlaps are never negative, the speed
                    // never exceeds 5.
                    val coeff = ((startOverlap + threshold) / (threshold * 2)).coerceIn(0.0f, 1.0f)
                    scrolled = scroll.startScroll(Direction.BACKWARD, (1 - coeff) * 10, NativeAdRequest(vm, 2), ComposableSlots(vm, null, 0))
                } else if (endOverlap < threshold) {
                    val coeff = ((endOverlap + threshold) / (threshold * 2)).coerceIn(0.0f, 1.0f)
                    scrolled = scroll.startScroll(Direction.FORWARD, (1 - coeff) * 10, NativeAdRequest(vm, 3), ComposableSlots(vm, null, 1))
                } else {
                    // Away from both edges AutoScrollStopLambda is launched on the scroller's
                    // scope and this event reports no scroll.
                    scroll.scope.launch(block = AutoScrollStopLambda(scroll, null, 1))
                    scrolled = false
                }
                // tryLock never waits, so while the mutex is held this event skips the drop-target
                // check instead of queuing one. A swap is only looked for when no scroll job is
                // active and this event started no scroll, which keeps the list from reordering
                // mid-scroll.
                if (mutex.tryLock()) {
                    val job = scroll.scrollJob
                    if ((job == null || !job.isActive) && !scrolled) {
                        val alert = DismissDialogLambda.findDropTarget(vm, Rect(targetOffset, bottomRight), adCache.onStopHandled().visibleItems(), null, ClickThrottle(item, 2), 4)
                        if (alert != null) {
                            vm.scope.launch(block = ScrollSuspendLambda(vm, item, alert, null, 1))
                        }
                    }
                    mutex.unlock()
                }
            }
            else -> {
                val host = captured as DragPointerReceiver
                host.updatePosition(change.position.x, change.position.y, true)
            }
        }
    }
}
