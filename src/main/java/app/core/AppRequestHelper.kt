/*
 * Adds the same set of headers to every outgoing network request and shows network errors through
 * showNetError. The class serves as the request interceptor and the error handler, and it also
 * implements the ad video listener. All of the video callbacks have empty bodies, so ad video
 * events cause nothing to happen. The mode field is not read by any of the code here.
 */
package app.core

import app.lambdas.ConfigLambda
import app.usage.ui.showNetError

import android.content.Context
import android.os.Build
import android.os.SystemClock

import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.drake.net.scope.NetErrorHandler
import com.drake.net.initialize
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.SignatureUtils
import net.braretro.NetConfig

/** The app's network setup, run once from App.onCreate: client timeouts, interceptors, converter, error handler. */
fun initNetConfig(context: Context) = NetConfig.initialize(context) { ConfigLambda(18).invoke(this) }

class AppRequestHelper(@JvmField val mode: Int) : NativeExpressMediaListener, RequestInterceptor, NetErrorHandler {

    // As NetConfig.requestInterceptor, every request of the app gets these headers.
    override fun interceptor(request: BaseRequest) = addCommonHeaders(request)

    /**
     * Builds headers from fixed app identifiers, device facts, the stored token and two clocks.
     * Nothing in the headers is cached, so each request gets a fresh timestamp and signature.
     */
    fun addCommonHeaders(request: BaseRequest) {
        // The signature is computed from this exact value, which is also sent as the timestamp
        // header, so a receiver can recompute the signature from the two headers.
        val timestamp = System.currentTimeMillis()
        // This is milliseconds since boot, not wall-clock time, so it differs from the timestamp
        // header and does not count time spent in deep sleep.
        val onTimeMillis = SystemClock.uptimeMillis()
        val sign = SignatureUtils.generateTimestampSignature(timestamp)

        request.addHeader("app_id", "com.example.app")
        request.addHeader("versionCode", "222200257")
        request.addHeader("versionName", "2.5.7")
        request.addHeader("x-app-id", "com.example.app")
        request.addHeader("osversion", Build.VERSION.SDK_INT.toString())
        // For example, MANUFACTURER "Samsung" and MODEL "SM-G991B" give "samsung SM-G991B".
        request.addHeader("model", "${Build.MANUFACTURER.lowercase()} ${Build.MODEL}")
        request.addHeader("token", MMKVUtil.token)
        request.addHeader("onTimeMillis", onTimeMillis.toString())
        request.addHeader("timestamp", timestamp.toString())
        request.addHeader("sign", sign)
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
     * Network failures reported to this handler are passed straight to showNetError.
     */
    override fun onError(e: Throwable) {
        showNetError(e)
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
