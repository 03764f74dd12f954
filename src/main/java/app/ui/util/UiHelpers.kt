/*
 * Bundles unrelated helpers in one singleton: span styling for text, two Compose screens that put
 * content into Material scaffolds and dialogs, polymorphic serializer lookups that throw when a
 * subclass is not registered, null checks that throw, a classpath stream reader, and combinatorial
 * ranking. Only the ranking code works as a pair, because countSequences calls binomial for every
 * count it adds or subtracts. The only shared mutable state is the two nullable fields, and only
 * openPinyinDataStream writes one of them.
 */
package app.ui.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.compose.material.AlertDialog
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.ui.setting.AboutAppBarContent
import app.ui.setting.AboutScreenContent
import app.ui.todo.ButtonLabelContent
import app.ui.todo.ReminderConfirmButton
import app.ui.todo.ReminderTimePickerContent
import app.ui.todo.ReminderTimePickerTitle
import com.telnerix.call.App
import com.telnerix.call.ui.MainActivity
import java.io.BufferedInputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.SerializationException

/** UI components and helpers for the TimeTodo application. */
@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object UiHelpers {

    /**
     * The batch endpoints below extend this task path with a further segment.
     */
    const val TASKS_URL = "https://api.service.example/apiv2/app/timetodo/todo/tasks"
    const val TASKS_BATCH_URL = "https://api.service.example/apiv2/app/timetodo/todo/tasks/batch"
    const val COLLECTIONS_BATCH_URL =
        "https://api.service.example/apiv2/app/timetodo/todo/collections/batch"
    const val UNSET = 0

    var app: App? = null
    /**
     * Null until openPinyinDataStream first runs, which then fills it with this object's own
     * class.
     */
    var pinyinResourceOwner: Class<*>? = null

    fun applyUnderlineHighlight(
        builder: SpannableStringBuilder,
        start: Int,
        length: Int,
        underlineColor: Int,
        textColor: Int
    ) {
        // underlineColor fills the background, textColor colours the glyphs, and the underline
        // span takes the text colour.
        val ss = arrayOf(
            UnderlineSpan() to SpannableStringBuilder::setSpan,
            ForegroundColorSpan(textColor) to SpannableStringBuilder::setSpan,
            BackgroundColorSpan(underlineColor) to SpannableStringBuilder::setSpan
        )
        // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge unstyled. All three spans
        // cover the same range [start, start + length).
        ss.forEach { (span, setter) -> setter(builder, span, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    @Composable
    fun AboutScreen(navController: NavHostController) {
        val clipboardDisplay = LocalClipboardManager.current
        // The cast throws ClassCastException if this screen is hosted by any context other than
        // MainActivity.
        val context = LocalContext.current as MainActivity
        // The content slot receives the scaffold's inner padding, so the body is laid out clear of
        // the top bar.
        Scaffold(
            topBar = AboutAppBarContent(navController) as @Composable () -> Unit
        ) { innerPadding ->
            (AboutScreenContent(clipboardDisplay, context) as @Composable (PaddingValues) -> Unit)(innerPadding)
        }
    }

    @Composable
    fun ReminderTimePickerDialog(
        onTimeSelected: (LocalDate, LocalTime) -> Unit,
        onDismiss: () -> Unit,
        date: LocalDate?,
        time: LocalTime?
    ) {
        // LocalDateTime.of throws on a null date or time, so both must be non-null on first
        // composition. remember keeps this state afterwards even if later date or time arguments
        // change.
        val selectedDateTime = remember { mutableStateOf(LocalDateTime.of(date, time)) }

        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { ReminderConfirmButton(onTimeSelected, onDismiss, selectedDateTime) },
            dismissButton = { ButtonLabelContent(onDismiss) },
            title = { ReminderTimePickerTitle() },
            text = { ReminderTimePickerContent(date, time, selectedDateTime) }
        )
    }

    fun AbstractPolymorphicSerializer<*>.findPolymorphicDeserializer(
        decoder: CompositeDecoder,
        className: String?
    ): DeserializationStrategy<*> {
        // Looks up the subclass by its serial name in the decoder's module. A null or unknown name
        // reaches the exception.
        return decoder.serializersModule.getPolymorphic(baseClass as KClass<Any>, className)
            ?: throw SerializationException("Serializer for subclass '$className' is not found in the polymorphic scope of '${baseClass.simpleName}'")
    }

    fun AbstractPolymorphicSerializer<*>.findPolymorphicSerializer(
        encoder: Encoder,
        value: Any
    ): SerializationStrategy<*> {
        // The isInstance check sends a value outside the base hierarchy straight to the exception
        // instead of a lookup.
        val serializer = if (baseClass.isInstance(value)) {
            encoder.serializersModule.getPolymorphic(baseClass as KClass<Any>, value)
        } else null
        return serializer
            ?: throw SerializationException(
                "Serializer for subclass '${value::class.simpleName ?: value::class}' is not found in the polymorphic scope of '${baseClass.simpleName}'"
            )
    }

    fun checkFieldSet(klass: Class<*>, fieldPath: Any?) {
        if (fieldPath == null) {
            throw IllegalStateException("${klass.canonicalName} must be set")
        }
    }

    fun checkProvidesNotNull(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    fun openPinyinDataStream(): BufferedInputStream {
        // The first call stores this object's class, and later calls reuse whatever class the
        // field holds.
        val clazz = pinyinResourceOwner ?: run {
            pinyinResourceOwner = javaClass
            javaClass
        }
        val stream = clazz.getResourceAsStream("/pinyindb/unicode_to_hanyu_pinyin.txt")
        return BufferedInputStream(stream)
    }

    /** Ranks this sequence of parts among sequences with the same sum, using [binomial] counts. */
    fun IntArray.countSequences(limit: Int, strict: Boolean): Int {
        // total is the sum of all parts, the value every compared sequence shares.
        var total = 0
        var i = 0
        while (i < size) {
            total += this[i]
            i++
        }
        var result = 0
        var mask = 0
        var left = 0
        // Each position except the last counts the sequences that match this one before it but
        // hold a smaller value there. For example, [2,1] with a large limit gets g=2, len=2 and a
        // contribution of binomial(1,0)=1, so it ranks 1 after [1,2].
        while (left < size - 1) {
            // The bit is cleared after the first k, so mask==0 holds only from the second
            // candidate on, and only while no earlier position (value of at most 1) left its bit
            // set.
            mask = mask or (1 shl left)
            var k = 1
            while (k < this[left]) {
                val g = total - k
                val len = size - left
                // Counts ways to split g into len-1 positive parts.
                var contribution = binomial(g - 1, len - 2)
                if (strict && (mask == 0)) {
                    val condition = (g - (len - 1)) >= (len - 1)
                    if (condition) {
                        contribution -= binomial(g - len, len - 2)
                    }
                }
                // Each t above limit counts splits where one given remaining part equals t, which
                // is binomial(g-t-1, len-3). The sum is scaled by the len-1 positions that part
                // could occupy.
                if (len - 1 > 1) {
                    var p = 0
                    var t = g - (len - 2)
                    while (t > limit) {
                        val others = g - t - 1
                        val arrangements = len - 3
                        p += binomial(others, arrangements)
                        t--
                    }
                    contribution -= p * (size - 1 - left)
                } else {
                    // With one part left it must equal g, so the single split is dropped when g
                    // exceeds limit.
                    if (g > limit) {
                        contribution--
                    }
                }
                result += contribution
                mask = mask and (1 shl left).inv()
                k++
            }
            // k has stopped at this[left] (or 1 when that value is at most 1), so this removes the
            // fixed part from the remaining sum.
            total -= k
            left++
        }
        return result
    }

    /** Number of ways to choose [m] of [n] items. */
    fun binomial(n: Int, m: Int): Int {
        // Iterates over only the larger factor, dividing as it goes. For binomial(5,2), the result
        // grows 5, 20, then is divided by 2 to give 10.
        val (lower, upper) = if (n - m > m) (m to (n - m)) else ((n - m) to m)
        var result = 1
        var divisor = 1
        var i = n
        while (i > upper) {
            result *= i
            if (divisor <= lower) {
                // Each division is exact, because after t steps the result holds t consecutive
                // integers divided by (t-1)!.
                result /= divisor
                divisor++
            }
            i--
        }
        while (divisor <= lower) {
            result /= divisor
            divisor++
        }
        return result
    }
}
