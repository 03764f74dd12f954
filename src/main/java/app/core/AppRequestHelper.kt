package app.core

import app.action.ActivityAction
import app.action.AppIconItem
import app.background.ChangeFormatter
import app.callback.AuthCardUpdater
import app.config.HelperConfig
import app.logging.Logger
import app.logging.LoggerProvider
import app.navigate.LimitAppNavigateLambda
import app.navigate.ModeIconComposable
import app.navigate.StateToggleLambda
import app.request.ColumnSetter
import app.usage.ui.CommonUtils

import android.os.Build
import android.os.SystemClock

import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.drake.net.scope.NetErrorHandler
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.SignatureUtils

import java.io.File

class AppRequestHelper(@JvmField val mode: Int) : ChangeFormatter, StateToggleLambda, ColumnSetter, LoggerProvider, AuthCardUpdater, NativeExpressMediaListener,
    RequestInterceptor, NetErrorHandler {

    /**
     * The config argument is never read; instances built this way are always mode 3, so create()
     * takes the file branch.
     */
    constructor(config: HelperConfig) : this(3)

    override fun getHeaders(): Map<*, *>? = null

    // As NetConfig.requestInterceptor, every request of the app gets these headers.
    override fun interceptor(request: BaseRequest) = addCommonHeaders(request)

    fun addCommonHeaders(request: BaseRequest) {
        // One timestamp feeds both the "timestamp" header and the signature, so the two always
        // match.
        val timestamp = System.currentTimeMillis()
        // This is uptime since boot, not wall-clock time, and it restarts from zero after a
        // reboot.
        val onTimeMillis = SystemClock.uptimeMillis()
        val sign = SignatureUtils.generateTimestampSignature(timestamp)

        // Both app-id headers carry the same package string; changing one alone makes them
        // disagree.
        request.addHeader("app_id", "com.example.app")
        request.addHeader("versionCode", "222200257")
        request.addHeader("versionName", "2.5.7")
        request.addHeader("x-app-id", "com.example.app")
        request.addHeader("osversion", Build.VERSION.SDK_INT.toString())
        // The manufacturer is lowercased and the model is kept as is: "ACME" and "X1" give "acme
        // X1".
        request.addHeader("model", "${Build.MANUFACTURER.lowercase()} ${Build.MODEL}")
        request.addHeader("token", MMKVUtil.getToken())
        request.addHeader("onTimeMillis", onTimeMillis.toString())
        request.addHeader("timestamp", timestamp.toString())
        request.addHeader("sign", sign)
    }

    override fun onMap(map: Map<*, *>?) {
    }

    override fun onVideoReady(
        view: NativeExpressADView?,
        videoDuration: Long
    ) {
    }

    override fun onVideoLoading(view: NativeExpressADView?) {
    }

    override fun onVideoPause(view: NativeExpressADView?) {
    }

    /**
     * Every error reported here is shown to the user as a network error.
     */
    override fun onError(e: Throwable) {
        CommonUtils.showNetError(e)
    }

    override fun getLogger(name: String?): Logger {
        return org.slf4j.helpers.B4yQp_2.a9fZx
    }

    override fun clear() {

    }

    // Mode 4 delegates to LimitAppNavigateLambda; every other mode treats the path as a file.
    override fun create(path: String, module: AppIconItem): ActivityAction? {
        when (mode) {
            4 -> {
                return LimitAppNavigateLambda.create(path, module)
            }

            else -> {
                val file = File(path)
                val singletons = LimitAppNavigateLambda.singletons
                return ModeIconComposable(file, module)
            }
        }
    }

    override fun onVideoCached(view: NativeExpressADView?) {
    }

    override fun onVideoPageClose(view: NativeExpressADView?) {
    }

    override fun onVideoStart(view: NativeExpressADView?) {
    }

    override fun onVideoComplete(view: NativeExpressADView?) {
    }

    override fun onVideoError(
        view: NativeExpressADView?,
        error: AdError?
    ) {
    }

    override fun onVideoInit(view: NativeExpressADView?) {
    }

    override fun onVideoPageOpen(view: NativeExpressADView?) {
    }
}
