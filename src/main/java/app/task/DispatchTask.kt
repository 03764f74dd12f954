/*
 * Packs many small deferred actions into one Runnable: type picks what run does, and target is
 * cast to whatever that action needs. Because the pair is chosen at construction, a target of the
 * wrong class fails with ClassCastException only when run executes. Branch 0 finishes deferred
 * fragment setup, branch 22 binds camera use cases, branch 25 shows a progress dialog, and any
 * unmatched type invokes target as a Function0.
 */
package app.task

import android.app.Activity
import android.app.ProgressDialog
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.Actual_androidKt
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.util.Consumer
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.room.InvalidationTracker
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0
import app.activity.ActivityHelper
import app.fragment.ExtendedFragmentHost
import app.fragment.FragmentHost
import app.ui.LazyItemComposable
import app.util.ActivityUtils
import camera.scan.BarcodeAnalyzer
import camera.scan.CameraController
import com.lorradex.qs.QsHandler
import com.lorradex.sb.SbDispatcher
import com.lorradex.sb.SbTask
import com.drake.net.scope.DialogCoroutineScope
import com.google.android.material.bottomappbar.BottomAppBar
import com.king.logx.LogX
import java.util.concurrent.Executors

/**
 * 统一分发包装的 Runnable。
 * `type` 用于区分包装的具体操作，`target` 保存被调用的目标实例。
 */
class DispatchTask(val target: Any?, val type: Int) : Runnable {

    /**
     * Type 26 matches no branch in run, so it falls through to else and invokes the function;
     * DispatchTask { x() } simply runs x().
     */
    constructor(function: Function0<*>) : this(function, 26)

    override fun run() {
        when (type) {
            // Setup happens only while the fragment is added, not being removed and its activity
            // is valid; otherwise nothing changes and pending stays queued.
            0 -> {
                val host = target as DelegateHost
                val fragment = host.fragment
                if ((fragment as FragmentHost).isAdded && !fragment.isRemoving
                    && !ActivityUtils.isActivityInvalid(fragment.activity)
                ) {
                    val pending = host.pending
                    // Clearing pending before running it means the queued task runs at most once,
                    // even if this branch runs again.
                    host.pending = null
                    if (pending != null) {
                        (pending.B4yQp as PendingTask).run()
                    }
                    // ready is set after the pending task runs and before onHostReady, so the
                    // callback already sees the host as ready.
                    host.ready = true
                    (fragment as ExtendedFragmentHost).onHostReady()
                }
            }
            // Branches 1 through 21, 23 and 24 each do one thing with target after casting it;
            // none catches exceptions, so failures reach whoever runs the task.
            1 -> { (target as AppRecommendationCardLambda).count++ }
            2 -> { ActivityHelper.process(target as Activity) }
            3 -> { (target as LazyItemComposable).execute() }
            4 -> { (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable() }
            5 -> { (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable() }
            6 -> { DeferrableSurfaces.Lk9Xo(target as z.a9fZx_2) }
            7 -> { ProcessCameraProvider.Lk9Xo(target as ProcessCameraProvider) }
            8 -> { SilentAudioStream.a9fZx(target as AudioStream.AudioStreamCallback) }
            9 -> { RippleHostView.a9fZx(target as RippleHostView) }
            10 -> { Actual_androidKt.a9fZx(target as Function0<*>) }
            11 -> { AndroidContentCaptureManager.a9fZx(target as AndroidContentCaptureManager) }
            12 -> { TextInputServiceAndroid.a9fZx(target as TextInputServiceAndroid) }
            13 -> { Carousel.a9fZx(target as Carousel) }
            14 -> { DefaultSpecialEffectsController.d8Rq5(target as ArrayList<*>) }
            15 -> { Fragment.B4yQp(target as Fragment) }
            16 -> { InvalidationTracker.a9fZx(target as InvalidationTracker) }
            17 -> { WindowAreaControllerImpl.c3T8v(target as WindowAreaPresentationSessionCallback) }
            18 -> { WindowAreaControllerImpl.B4yQp(target as WindowAreaSessionCallback) }
            19 -> { WindowAreaControllerImpl.RearDisplaySessionConsumer.B4yQp(target as WindowAreaControllerImpl.RearDisplaySessionConsumer) }
            20 -> { ExtensionWindowBackendApi0.a9fZx(target as Consumer<*>) }
            21 -> { BottomAppBar.a9fZx(target as View) }
            // Builds preview and analysis use cases from resolutionConfig, then binds them to
            // lifecycleOwner with a CameraSelector that has no lens filter.
            22 -> {
                val provider = target as CameraController
                try {
                    val cameraSelector = CameraSelector.Builder().build()
                    val preview = provider.resolutionConfig.buildPreview(Preview.Builder())
                    preview.setSurfaceProvider(provider.previewView.surfaceProvider)
                    val imageAnalysis = provider.resolutionConfig.buildImageAnalysis(
                        ImageAnalysis.Builder()
                            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888) // 设置YUV格式
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST) // 设置背压策略
                    )
                    // Each run creates a new single-thread executor; with
                    // STRATEGY_KEEP_ONLY_LATEST, frames arriving while BarcodeAnalyzer is busy are
                    // dropped for the newest one.
                    imageAnalysis.setAnalyzer(
                        Executors.newSingleThreadExecutor(),
                        BarcodeAnalyzer(provider)
                    )
                    // 如果相机已经被绑定，先解绑当前所有的用例
                    provider.camera?.let {
                        // get blocks until the provider future completes; unbinding runs only when
                        // an earlier camera exists, so old use cases are released before the new
                        // ones bind.
                        provider.cameraProviderFuture.get().unbindAll()
                    }
                    // 绑定用例组到生命周期
                    provider.camera = provider.cameraProviderFuture.get().bindToLifecycle(
                        provider.lifecycleOwner, cameraSelector,
                        preview,
                        imageAnalysis
                    )
                    // 输出预览分辨率信息
                    preview.resolutionInfo?.let { resolution ->
                        LogX.d("Preview resolution: ${resolution.resolution}")
                    }
                    // 输出分析分辨率信息
                    imageAnalysis.resolutionInfo?.let { resolution ->
                        LogX.d("ImageAnalysis resolution: ${resolution.resolution}")
                    }
                } catch (e: Exception) {
                    // Any failure, from get or from binding, is only logged, and camera keeps its
                    // previous value.
                    LogX.e(e)
                }
            }
            23 -> { QsHandler.handle(target as QsHandler) }
            24 -> { SbDispatcher.handle(target as SbTask) }
            25 -> {
                val scope = target as DialogCoroutineScope
                val activity = scope.activity
                // A newly created dialog is stored back in scope.dialog, so later runs reuse it
                // instead of building another.
                val dialog = scope.dialog ?: ProgressDialog(activity).also {
                    it.setMessage(activity.getString(2131886490))
                }
                scope.dialog = dialog
                val cancelable = scope.cancelable
                // A null cancelable leaves the dialog's own default in place.
                if (cancelable != null) dialog.setCancelable(cancelable)
                dialog.setOnCancelListener { scope.cancel() }
                // While the activity is finishing the dialog is not shown, though it stays stored
                // and wired to cancel the scope.
                if (!activity.isFinishing) dialog.show()
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
