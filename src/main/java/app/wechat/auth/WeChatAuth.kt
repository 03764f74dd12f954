/*
 * Starts a WeChat login: the app id comes from manifest meta-data, an IWXAPI client is built from
 * it, and login registers that client and sends an auth request for the user-info scope. The
 * listener is stored in companion state shared by every instance, so login must set it before any
 * response is handled.
 */
package app.wechat.auth

import android.content.Context
import android.content.pm.PackageManager
import app.compat.ComposableHolder
import cache.ActivityAction
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatAuth(context: Context) {
    // Read from the manifest meta-data; null when the entry is missing
    val appId: String? = try {
        context.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)?.metaData?.get("wechat_app_id")?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }

    val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId, true)

    fun login(listener: ComposableHolder) {
        api.registerApp(appId)
        // Replaces any earlier listener, so only the latest login's listener is kept.
        authListener = listener

        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "lls_engzo_wechat_login"
        }
        api.sendReq(req)
    }

    companion object {
        var authListener: ComposableHolder? = null
        var resultSink: ActivityAction? = null
    }
}
