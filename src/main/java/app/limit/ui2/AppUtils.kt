/*
 * Gathers stateless helpers. One samples a bit matrix through a perspective transform, clamping
 * points that land just past the image edge and failing on any further out. One tries intents in
 * order until one launches, falling back to system settings. The others wrap a Compose bottom
 * sheet, read a typed OkHttp request tag and pack a Compose colour into an ARGB int.
 */
package app.limit.ui2

import A.Np4Zo
import E.B4yQp_2
import E.q7LXm
import android.app.Activity
import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.activity.ActivityLauncher
import app.task.DispatchTask
import app.ui.todo.TaskMoreSettingsSheetContent
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.TaskPriority
import net.braretro.a9fZx_2
import o.ResponseConverter
import okhttp3.Request
import java.time.LocalDateTime

object AppUtils {
    /**
     * Samples [bitMatrix] through [transform] into a new matrix of
     * [dimensionX] by [dimensionY] cells.
     */
    @Throws(Np4Zo::class)
    fun buildMask(bitMatrix: B4yQp_2, dimensionX: Int, dimensionY: Int, transform: q7LXm): B4yQp_2 {
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw Np4Zo.a9fZx()
        }
        // Points are interleaved x, y pairs placed at cell centres, so dimensionX 3 needs six
        // floats and row 0 yields (0.5, 0.5), (1.5, 0.5), (2.5, 0.5).
        val pointsLength = dimensionX * 2
        val points = FloatArray(pointsLength)
        val sampled = B4yQp_2(dimensionX, dimensionY)
        for (row in 0 until dimensionY) {
            var column = 0
            while (column < pointsLength) {
                points[column] = (column / 2).toFloat() + 0.5f
                points[column + 1] = row.toFloat() + 0.5f
                column += 2
            }
            // Map every point of the row through the perspective transform
            val a11 = transform.a9fZx
            val a12 = transform.B4yQp
            val a13 = transform.c3T8v
            val a21 = transform.Lk9Xo
            val a22 = transform.x2NmP
            val a23 = transform.Zy7Wt
            val a31 = transform.d8Rq5
            val a32 = transform.Np4Zo
            val a33 = transform.q7LXm
            val last = pointsLength - 1
            for (index in 0 until last step 2) {
                val pointX = points[index]
                val pointY = points[index + 1]
                // Each point is divided by its own projective denominator; with a11, a22 and a33
                // at 1 and the rest 0, the points come out unchanged.
                val denominator = a23 * pointY + a13 * pointX + a33
                points[index] = (a21 * pointY + a11 * pointX + a31) / denominator
                points[index + 1] = (pointY * a22 + pointX * a12 + a32) / denominator
            }
            val width = bitMatrix.a9fZx
            val height = bitMatrix.B4yQp
            // Nudge points lying just outside the image back onto its edge,
            // starting from the front and stopping at the first untouched point
            var nudged = true
            // The flag carries across pairs: an x or y on an edge keeps the scan going, and a pair
            // with neither stops it. Truncation toward zero lets x -0.7 pass as 0. An x of -1.3
            // becomes -1 and is set to 0, an x equal to width is set to width - 1, and an x of
            // -2.1 throws.
            var forward = 0
            while (forward < last && nudged) {
                val x = points[forward].toInt()
                val y = points[forward + 1].toInt()
                if (x < -1 || x > width || y < -1 || y > height) {
                    throw Np4Zo.a9fZx()
                }
                if (x == -1) {
                    points[forward] = 0.0f
                    nudged = true
                } else if (x == width) {
                    points[forward] = (width - 1).toFloat()
                    nudged = true
                } else {
                    nudged = false
                }
                if (y == -1) {
                    points[forward + 1] = 0.0f
                    nudged = true
                } else if (y == height) {
                    points[forward + 1] = (height - 1).toFloat()
                    nudged = true
                }
                forward += 2
            }
            // Same from the back
            var nudgedBack = true
            // Starting from the last pair catches edge points at the row's end, which the forward
            // pass never reaches once it meets an in-range point.
            var backward = pointsLength - 2
            while (backward >= 0 && nudgedBack) {
                val x = points[backward].toInt()
                val y = points[backward + 1].toInt()
                if (x < -1 || x > width || y < -1 || y > height) {
                    throw Np4Zo.a9fZx()
                }
                if (x == -1) {
                    points[backward] = 0.0f
                    nudgedBack = true
                } else if (x == width) {
                    points[backward] = (width - 1).toFloat()
                    nudgedBack = true
                } else {
                    nudgedBack = false
                }
                if (y == -1) {
                    points[backward + 1] = 0.0f
                    nudgedBack = true
                } else if (y == height) {
                    points[backward + 1] = (height - 1).toFloat()
                    nudgedBack = true
                }
                backward -= 2
            }
            // A coordinate still outside bitMatrix raises an index error, which is rethrown as the
            // same exception type as the range checks. Where bitMatrix.B4yQp is true at the
            // truncated point, sampled.Np4Zo is called for cell (index / 2, row).
            for (index in 0 until pointsLength step 2) {
                try {
                    if (bitMatrix.B4yQp(points[index].toInt(), points[index + 1].toInt())) {
                        sampled.Np4Zo(index / 2, row)
                    }
                } catch (unused: ArrayIndexOutOfBoundsException) {
                    throw Np4Zo.a9fZx()
                }
            }
        }
        return sampled
    }

    fun startFirstAvailableActivity(
        activity: Activity,
        activityLauncher: ActivityLauncher,
        list: MutableList<Intent?>,
        requestCode: Int,
        dispatchTask: DispatchTask?
    ) {
        // The caller's list is changed in place. Intents that AddAppUiState.canStartActivity
        // rejects are removed, and so are null entries, because a null entry makes the let yield
        // null, which is not false.
        val mutableListIterator = list.iterator()
        while (mutableListIterator.hasNext()) {
            if (mutableListIterator.next()?.let { !AddAppUiState.canStartActivity(activity, it) } != false) {
                mutableListIterator.remove()
            }
        }
        if (list.isEmpty()) {
            list.add(SettingsIntents.systemSettingsIntent())
        }
        val mutableListIterator2 = list.iterator()
        while (mutableListIterator2.hasNext()) {
            val intent = mutableListIterator2.next() ?: continue
            // The first intent that starts without throwing ends the method. A failure logs the
            // stack trace and, if another intent remains, runs dispatchTask before the next
            // attempt.
            try {
                activityLauncher.startActivityForResult(intent, requestCode)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                if (mutableListIterator2.hasNext() && dispatchTask != null) {
                    dispatchTask.run()
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TaskMoreSettingsSheet(collections: List<*>, selectedCollectionId: String, priority: TaskPriority, reminderTime: LocalDateTime?, dueDate: LocalDateTime?, repeatPattern: RepeatPattern?, onCollectionPickerShow: () -> Unit, onPriorityChanged: (TaskPriority) -> Unit, onReminderTimePickerShow: () -> Unit, onEndTimePickerShow: () -> Unit, onRepeatDialogShow: () -> Unit, onReminderCancel: () -> Unit, onDismiss: () -> Unit) {
        // A dismiss request only calls onDismiss; the sheet stays shown until the caller stops
        // composing it.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            content = { TaskMoreSettingsSheetContent(repeatPattern, priority, reminderTime, dueDate, onReminderTimePickerShow, onEndTimePickerShow, onReminderCancel, onRepeatDialogShow, onPriorityChanged) })
    }

    /**
     * Looks up the tag attached under the ResponseConverter class, falling back to a9fZx_2.Np4Zo
     * when no such tag was set on the request.
     */
    fun Request.findTag(): ResponseConverter {
        val responseConverter: ResponseConverter? =
            tag(ResponseConverter::class.java)
        return responseConverter ?: a9fZx_2.Np4Zo
    }

    /**
     * Unpacks the Compose colour value and scales each float channel from 0..1 to 0..255 by
     * truncation, so an alpha of 0.5 becomes 127 rather than 128.
     */
    fun toArgb(color: ULong): Int =
        android.graphics.Color.argb(
            ((Color(color).alpha * 255).toInt()),
            ((Color(color).red * 255).toInt()),
            ((Color(color).green * 255).toInt()),
            ((Color(color).blue * 255).toInt())
        )
}
