/*
 * Implements twelve callback interfaces in one class, so a call site can register a single object
 * holding a target and a kind code. Each override casts target to the type its forwarding call
 * expects and passes the call's arguments, with that target, to a static helper on the matching
 * type. Only onActivityResult and attachCompleter read kind to choose among several targets; the
 * other overrides serve one target type each. A target of the wrong type is not detected at
 * construction: it throws ClassCastException on the first call to the mismatched method, so
 * whoever creates an instance must pair target and kind with the interface it is registered as.
 */
package app.callbacks

import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.compose.ActivityResultRegistryKt
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.video.internal.audio.AudioSource
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import app.concurrent.ListenableHolder
import app.usage.UsageSuspendLambda
import coil.ImageLoader
import coil.request.ImageRequest
import com.bytedance.tools.ui.webview.MediationRitInfoActivity
import com.bytedance.tools.util.c_2
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.MainActivity
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import org.json.JSONObject

/**
 * Shared callback implementation; [kind] selects the behaviour where one interface
 * is used for several targets.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : EventListener.Factory, coil.EventListener.Factory, ActivityResultCallback<Any?>, Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    CancellationSignal.OnCancelListener,
    c_2.b_2,
    CanvasCompat.CanvasOperation,
    AccessibilityViewCommand,
    CallbackToFutureAdapter.Resolver<Any?>,
    ReadOnlyProperty<Any?, Any?> {
    /**
     * Kind 1 forwards to a Compose State helper, kind 16 treats the result as a permission grant,
     * and every other kind, 0 included, treats it as a nullable Uri for a transaction payload
     * fragment.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                // The cast fails unless the registrant passed a Compose State as target.
                ActivityResultRegistryKt.a9fZx(target as State<*>, result)
            }

            16 -> {
                val activity = target as MainActivity
                // A non-Boolean result throws here; a grant does nothing, and only a denial
                // produces feedback.
                val isGranted = result as Boolean
                if (!isGranted) {
                    // The message is read from a string resource id; the long toast and the error
                    // log are the whole reaction, with no retry or second request.
                    val message = activity.applicationContext.getString(2131886179)
                    Toast.makeText(
                        activity.applicationContext,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                    Log.e("Chucker", "Notification permission denied. Can't show transactions info", null)
                }
            }

            else -> {
                // Every kind not matched above lands here, so a wrong kind surfaces as a
                // ClassCastException on this cast.
                val fragment = target as TransactionPayloadFragment
                val uri = result as Uri?
                val transaction = fragment.Lk9Xo().Zy7Wt.value as HttpTransaction?
                val applicationContext = fragment.requireContext().applicationContext
                // Work starts only when both the Uri and the currently held transaction are
                // non-null; if either is null the user gets a short toast instead.
                if (uri != null && transaction != null) {
                    // Launching in the fragment's lifecycleScope ties the work to the fragment, so
                    // it is cancelled when that lifecycle is destroyed; the lambda receives the
                    // fragment, Uri, transaction, application context and code 4.
                    fragment.lifecycleScope.launch(
                        block = UsageSuspendLambda(fragment, uri, transaction, applicationContext, null, 4)
                            as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    Toast.makeText(applicationContext, 2131886192, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat?,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // The Boolean from the helper is returned unchanged and tells the input connection whether
        // the committed content was handled.
        return InputConnectionCompat.a9fZx(target as View, inputContentInfo, flags, opts)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The target must be the drag handle view itself; the helper gets the target, the view the
        // command ran on, and the arguments.
        return BottomSheetDragHandleView.a9fZx(target as BottomSheetDragHandleView, view, arguments)
    }

    override fun run(canvas: Canvas) {
        MaskableFrameLayout.B4yQp(target as MaskableFrameLayout, canvas)
    }

    /**
     * Property delegate: each read goes through the helper with the stored target, and this class
     * keeps no value of its own between reads.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return SavedStateHandleSaverKt.Lk9Xo(target, thisRef, property)
    }

    override fun onCancel() {
        // The target must be a special-effects Operation; cancellation is forwarded to it through
        // the helper.
        SpecialEffectsController.Operation.a9fZx(target as SpecialEffectsController.Operation)
    }

    /**
     * Kinds 2 to 5 each pick one helper; any other kind falls to AudioSource, and whatever the
     * chosen helper returns is handed back to the future adapter.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            2 -> {
                WaitForRepeatingRequestStart.B4yQp(target as WaitForRepeatingRequestStart, completer)
            }

            3 -> {
                CameraRepository.B4yQp(target as CameraRepository, completer)
            }

            4 -> {
                LiveDataObservable.a9fZx(target as LiveDataObservable, completer)
            }

            5 -> {
                Futures.a9fZx(target as ListenableHolder, completer)
            }

            else -> {
                AudioSource.a9fZx(target as AudioSource, completer)
            }
        }

    }

    override fun getInterpolation(input: Float): Float {
        // Here target is a String, not an object, and the helper turns the input fraction into the
        // output value using it.
        return Transition.Lk9Xo(target as String, input)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Target must be a two-argument function; the request key and result bundle reach it
        // through the helper.
        FragmentKt.a9fZx(target as Function2<*, *, *>, requestKey, result)
    }

    override fun onChange(data: JSONObject?) {
        MediationRitInfoActivity.n3QWt(target as MediationRitInfoActivity, data)
    }

    /**
     * OkHttp asks its factory for a listener per call; the helper builds it from the stored
     * listener and the call.
     */
    override fun create(call: Call): EventListener {
        return Util.a9fZx(target as EventListener, call)
    }

    override fun create(request: ImageRequest): coil.EventListener {
        // Same pattern for image requests: the stored listener and the request go to the helper.
        return ImageLoader.Builder.a9fZx(target as coil.EventListener, request)
    }
}
