/*
 * Packs fourteen one-argument callbacks into one class. The constructor stores an integer kind and
 * two captured values. Invoke casts those values and its argument to the types that kind expects.
 * It then either writes Compose and settings state itself or passes all three to a static helper
 * and returns that helper's result. Callers must pair each kind with values of the matching types,
 * because a mismatch only shows up as a cast exception when the callback is invoked.
 */
package app.limit.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.animation.PreviewAnimationClock

import app.core2.DispatchRunnable2
import app.store.AppSettings
import app.store.SettingsStore

import com.telnerix.call.ui.limit.AppLimitConfigViewModel
import com.telnerix.call.ui.todo.TaskEditOnDispose

import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeaderValueParam
import io.ktor.http.Parameters
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.network.sockets.CIOReaderKt
import io.ktor.server.http.PushKt
import io.ktor.server.http.content.StaticContentConfig
import io.ktor.server.response.ResponsePushBuilder

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CompletableFuture

import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt

/**
 * Single-argument callback that runs one of several actions, selected by [kind].
 */
class ActionInvoker(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Builds a kind 5 invoker with remove in first and show in second, the reverse of the
     * parameter order, which is what branch 5's casts expect.
     */
    constructor(show: MutableState<Boolean>, remove: (Any?) -> Any?) : this(5, remove, show)

    /**
     * Generic casts such as MutableState<Boolean> check only the raw class at runtime, so the type
     * argument is never verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0..12, negatives included, falls through to the else branch.
        return when (kind) {
            // p1 must be a non-null Int of minutes: passing 30 sets mutableDurationMinutes to 30
            // and then hides the dialog, while a null p1 throws before anything changes.
            0 -> {
                val viewModel = first as AppLimitConfigViewModel
                val showDialog = second as MutableState<Boolean>
                viewModel.mutableDurationMinutes.value = p1 as Int
                showDialog.value = false
                Unit
            }
            1 -> {
                // first may be null and is handed to the helper unchanged.
                val block1 = first as Int?
                val block2 = second as (Any?) -> Any?
                BuildersKt.V5kZo(block1, block2, p1 as HttpRequestBuilder)
            }
            2 -> {
                // Ref.IntRef is a shared mutable box, so any count the helper writes is visible to
                // every holder of the same ref.
                val rowCount = first as Ref.IntRef
                val source = second as ReadableByteChannel
                val buffer = p1 as ByteBuffer
                CIOReaderKt.a9fZx(rowCount, source, buffer)
            }
            3 -> {
                val block = first as (Any?) -> Any?
                val childPart = second as StaticContentConfig
                // p1 is passed without a cast, so any value, null included, reaches the helper.
                val resolvedFile = p1
                StaticContentConfig.Lk9Xo(block, childPart, resolvedFile)
            }
            // p1 must be a non-null String, and it becomes the advanced-unlock password.
            4 -> {
                val pinInput = first as State<AppSettings>
                val showDialog = second as MutableState<Boolean>
                val newPin = p1 as String
                // The copy starts from pinInput's current value rather than a fresh read of the
                // store, so every other field is taken from that state.
                SettingsStore.settingsState().value = pinInput.value.copy(
                    appUseAdvancedUnlock = true,
                    appUseAdvancedUnlockPassword = newPin,
                )
                showDialog.value = false
                Unit
            }
            5 -> {
                // p1 is ignored in this branch; the result is a new TaskEditOnDispose built from
                // the two captured values.
                val show = second as MutableState<Boolean>
                val remove = first as (Any?) -> Unit
                TaskEditOnDispose(show, remove)
            }
            6 -> {
                val animInfo = first as AnimationSearch.InfiniteTransitionSearchInfo
                val ourClock = second as PreviewAnimationClock
                // As in kinds 7 and 8, the argument goes to the clock helper without a cast.
                val nestedClock = p1
                PreviewAnimationClock.d8Rq5(animInfo, ourClock, nestedClock)
            }
            7 -> {
                val ourClock = first as PreviewAnimationClock
                val nestedSearchInfo = second as String
                val toolingClock = p1
                PreviewAnimationClock.B4yQp(ourClock, nestedSearchInfo, toolingClock)
            }
            8 -> {
                val animInfo = first as AnimationSearch.AnimateXAsStateSearchInfo
                val ourClock = second as PreviewAnimationClock
                val nestedClock = p1
                PreviewAnimationClock.x2NmP(animInfo, ourClock, nestedClock)
            }
            9 -> {
                val found = first as Ref.BooleanRef
                val element = p1
                // second is passed as it is, with no cast.
                `SequencesKt___SequencesKt$minus$1`.a9fZx(found, second, element)
            }
            10 -> {
                val context = first as HandlerContext
                val handlerContext = second as DispatchRunnable2
                // The cast is to a nullable type, so a null p1 passes through; the same holds for
                // kind 11.
                val throwable = p1 as Throwable?
                HandlerContext.m3Wtz(context, handlerContext, throwable)
            }
            11 -> {
                val completableFuture = first as CompletableFuture<*>
                val deferred = second as Deferred<*>
                val cause = p1 as Throwable?
                FutureKt.B4yQp(completableFuture, deferred, cause)
            }
            12 -> {
                val parameterized = first as HttpAuthHeader.Parameterized
                val encoding = second as HeaderValueEncoding
                // p1 must be a non-null HeaderValueParam.
                val headerValue = p1 as HeaderValueParam
                HttpAuthHeader.Parameterized.a9fZx(parameterized, encoding, headerValue)
            }
            else -> {
                // All three values must be non-null here, or the casts throw.
                val foundFile = first as String
                val queryArguments = second as Parameters
                val builder = p1 as ResponsePushBuilder
                PushKt.a9fZx(foundFile, queryArguments, builder)
            }
        }
    }
}
