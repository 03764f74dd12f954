/*
 * Runs one of four small coroutine bodies, chosen by caseIndex, each acting on the captured
 * payload: case 0 passes true to setBooleanState, case 1 stops the focus timer, case 2 measures
 * the luminance of a bitmap's dominant color, and case 3 clears the invite commission and then
 * launches further work. Each run starts with invoke, which makes a fresh instance through create
 * and calls invokeSuspend on it directly. No branch returns COROUTINE_SUSPENDED, so each body
 * finishes in that single call and returns its value.
 */
package app.focus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import androidx.compose.runtime.MutableState
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.scopeNetLife
import androidx.palette.graphics.Palette
import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.ui.invite.InviteViewModel
import invite.InviteUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import palette.PaletteFilter
import palette.PaletteHelper
import unnamed.ViewCoroutineLambda

class BackgroundStateLambda(val caseIndex: Int, val payload: Any?, completion: Continuation<*>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * The incoming value is ignored; only caseIndex and payload are copied onto an instance bound
     * to the new completion, and the cast throws ClassCastException if the payload does not match
     * the type its case expects.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> BackgroundStateLambda(0, payload as MutableState<Boolean>, completion)
            1 -> BackgroundStateLambda(1, payload as FocusViewModel, completion)
            2 -> BackgroundStateLambda(2, payload as Bitmap, completion)
            else -> BackgroundStateLambda(3, payload as InviteViewModel, completion)
        }
    }

    /**
     * All four branches do the same thing: start the fresh instance with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (caseIndex) {
            0 -> (create(scope, continuation) as BackgroundStateLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, continuation) as BackgroundStateLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(scope, continuation) as BackgroundStateLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as BackgroundStateLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val caseIndex = this.caseIndex
        val captured = payload
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                // Rethrows any failure handed in as the result before the body runs; the first run
                // from invoke always passes success(Unit).
                result.getOrThrow()
                setBooleanState(captured as MutableState<Boolean?>, true)
                return Unit
            }
            1 -> {
                result.getOrThrow()
                (captured as FocusViewModel).stopTimer()
                return Unit
            }
            2 -> {
                result.getOrThrow()
                val bitmap = captured as Bitmap
                val paint = PaletteHelper.paint
                val width = bitmap.getWidth()
                val height = bitmap.getHeight()
                val config = Bitmap.Config.ARGB_8888
                // The copy has the source's width and height, so every source pixel has a matching
                // target pixel.
                val bitmap1 = Bitmap.createBitmap(width, height, config)
                // Transparent pixels end up magenta so the filter can skip them
                bitmap1.eraseColor(Color.MAGENTA)
                val canvas = Canvas(bitmap1)
                val matrix = Matrix()
                val paint2 = PaletteHelper.paint
                // The identity matrix draws the source at the origin with no scaling, so pixels
                // map one to one onto the magenta background.
                canvas.drawBitmap(bitmap, matrix, paint2)
                // clearFilters drops Palette's default filters, so PaletteFilter alone decides
                // which colors are counted.
                val palette = Palette.from(bitmap1).clearFilters().addFilter(PaletteFilter()).generate()
                val swatch = palette.getDominantSwatch()
                // Returns null when no dominant swatch is found; otherwise the luminance is
                // between 0.0 for black and 1.0 for white.
                val boxed = if (swatch != null) ColorUtils.calculateLuminance(swatch.getRgb()) else null
                return boxed
            }
            else -> {
                result.getOrThrow()
                val model = captured as InviteViewModel

                val value = model.mutableUiState
                // copy keeps every other field and nulls only totalCommission; the cast throws if
                // the state holds any other type.
                value.value = (value.value as InviteUiState).copy(totalCommission = null)
                // The launch comes after the assignment above, so the commission is already
                // cleared when the block is launched.
                model.scopeNetLife(block = ViewCoroutineLambda(11, model, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }
}
