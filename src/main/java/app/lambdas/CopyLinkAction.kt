/*
 * Runs one of many small callback bodies through a single Function0, chosen by an integer kind
 * that is fixed at construction. invoke casts target to the type its branch expects and returns
 * that branch's result, so a target of the wrong type throws ClassCastException. Kinds 0 and 3
 * build serial descriptors, kind 17 turns week usage values into chart bars, and the other kinds
 * each hand target to one helper. Any kind outside 0 to 28, including a negative one, falls
 * through to the Path branch.
 */
package app.lambdas

import android.content.Context
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.animation.clock.a9fZx
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavDestinationImpl
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.window.core.Version

import app.compat.ComponentRecorder
import app.compat.DragScrollState
import app.descriptors.ClassSerialDescriptor
import app.descriptors.ContextDescriptor
import app.descriptors.ObjectKind
import app.descriptors.PolymorphicKind
import app.descriptors.SerialDescriptor
import app.limit.ui2.AppLogger

import com.telnerix.call.model.BarChartData
import com.telnerix.call.service.A11yService
import com.telnerix.call.service.core.getWindowManager
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import com.telnerix.call.ui.components.calendar.helper.DateSelection
import com.telnerix.call.ui.components.compose_emoji_picker.presentation.emojiPickerFor
import com.telnerix.call.utils.OnA11yConnected
import com.telnerix.call.utils.OnCreate
import com.telnerix.call.utils.OnDestroy
import com.telnerix.call.utils.OnTileClick
import com.telnerix.call.utils.onA11yConnectedHandler
import com.telnerix.call.utils.onCreateHandler
import com.telnerix.call.utils.onDestroyHandler
import com.telnerix.call.utils.onTileClickHandler

import io.ktor.client.engine.okhttp.B4yQp
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.server.config.MapApplicationConfigValue
import io.ktor.server.http.content.Lk9Xo

import java.nio.file.Path
import java.time.LocalDate

import kotlin.reflect.KType

/**
 * Shared body for several small callbacks; [kind] selects which one [invoke] runs on [target].
 */
class CopyLinkAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    /**
     * Each call reruns the selected branch and nothing is cached here, so any laziness is up to
     * the caller, as ChangeFormatter does by wrapping this in lazy.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Builds the open polymorphic descriptor for a ChangeFormatter, with no type parameter
            // descriptors and a builder action bound to the same formatter with kind 0.
            0 -> (target as ChangeFormatter).let { block ->
                val built = AppLogger.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    emptyArray<SerialDescriptor>(),
                    DescriptorBuilderAction(block, 0),
                )
                // Pairs the built descriptor with the formatter's baseClass, so the result is tied
                // to the class it is polymorphic over.
                ContextDescriptor(built, block.baseClass)
            }

            // Reads the classifier of the list's first KType, so an empty list throws
            // IndexOutOfBoundsException.
            1 -> ((target as ArrayList<*>)[0] as KType).classifier
            2 -> (target as ClassSerialDescriptor).let { DragScrollState.doDrag(it, it.typeParams) }
            // Builds an object-kind descriptor named kotlin.Unit, again with no type parameters,
            // using builder kind 1 on the recorder.
            3 -> (target as ComponentRecorder).let { block ->
                AppLogger.buildDescriptor(
                    "kotlin.Unit",
                    ObjectKind.OBJECT,
                    emptyArray<SerialDescriptor>(),
                    DescriptorBuilderAction(block, 1),
                )
            }
            4 -> ShaderBrushSpan.a9fZx(target as ShaderBrushSpan)
            5 -> ActivityResultCallerLauncher.a9fZx(target as ActivityResultCallerLauncher<*, *>)
            6 -> TextAnnotatedStringNode.c3T8v(target as TextAnnotatedStringNode)
            7 -> TextStringSimpleNode.B4yQp(target as TextStringSimpleNode)
            8 -> AndroidRippleIndicationInstance.B4yQp(target as AndroidRippleIndicationInstance)
            9 -> AndroidRippleNode.a9fZx(target as AndroidRippleNode)
            10 -> SnapshotStateObserver.a9fZx(target as SnapshotStateObserver)
            11 -> ComposeViewAdapter.q7LXm(target as ComposeViewAdapter)
            12 -> NavBackStackEntry.a9fZx(target as NavBackStackEntry)
            13 -> NavDestinationImpl.B4yQp(target as String)
            14 -> SavedStateRegistryController.Companion.a9fZx(target as SavedStateRegistryOwner)
            15 -> Version.a9fZx(target as Version)
            // clearFocus returns Unit, so this branch yields Unit.
            16 -> (target as FocusManager).clearFocus()
            17 -> {
                val model = target as WeekUsageViewModel
                // Bars start six days before startDate, so seven values cover startDate minus 6
                // through startDate itself. For example, index 0 is startDate minus 6 and index 6
                // is startDate.
                val date = (model.startDate.value as LocalDate).minusDays(6L)
                (model.usageValues.value as Iterable<*>).mapIndexed { index, value ->
                    val day = date.plusDays(index.toLong())
                    // LocalDate.now uses the system clock and default zone, so the today label
                    // follows the device date and takes priority over the weekday label.
                    val label = if (day == LocalDate.now()) {
                        "\u4eca\u5929"
                    } else {
                        // java.time numbers ISO weekdays from 1 for Monday to 7 for Sunday, and
                        // each number maps to its own fixed label.
                        when (day.dayOfWeek.value) {
                            1 -> "\u5468\u4e00"
                            2 -> "\u5468\u4e8c"
                            3 -> "\u5468\u4e09"
                            4 -> "\u5468\u56db"
                            5 -> "\u5468\u4e94"
                            6 -> "\u5468\u516d"
                            7 -> "\u5468\u65e5"
                            else -> ""
                        }
                    }
                    // Each bar keeps its list index as its position and the usage value as a
                    // float, so a null or non-numeric value throws.
                    BarChartData(index, (value as Number).toFloat(), label = label, showLabel = true)
                }
            }
            18 -> getWindowManager(target as A11yService)
            19 -> DateSelection.text(target as DateSelection)
            20 -> emojiPickerFor(target as Context)
            21 -> onCreateHandler(target as OnCreate)
            22 -> onDestroyHandler(target as OnDestroy)
            23 -> onA11yConnectedHandler(target as OnA11yConnected)
            24 -> onTileClickHandler(target as OnTileClick)
            25 -> a9fZx(target as AnimationSpec<*>)
            26 -> B4yQp(target as OutgoingContent.ReadChannelContent)
            27 -> CIOHeaders.B4yQp(target as CIOHeaders)
            28 -> MapApplicationConfigValue.a9fZx(target as MapApplicationConfigValue)
            else -> Lk9Xo(target as Path)
        }
    }
}
