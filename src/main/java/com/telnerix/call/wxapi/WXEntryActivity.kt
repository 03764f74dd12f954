/*
 * onCreate and onNewIntent both hand the intent to the WeChat SDK, which calls back onReq or
 * onResp, and the activity finishes after either. For a login, the code is exchanged on
 * NetConfig.ioScope and the token is stored before the listener is told, so the listener gets 1
 * with the token or 0 with an error text. Other response types go to WeChatAuth.resultSink.
 */
package com.telnerix.call.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.profile.FetchUserProfile
import app.profile.WeixinLogin
import app.wechat.auth.WeChatAuth
import com.telnerix.call.model.UserInfo
import com.telnerix.call.utils.MMKVUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.launch
import net.braretro.NetConfig

/**
 * WeChat opens this after the user answers the login request (WeChatAuth.login). The auth code is
 * exchanged for a token, which is stored; then the listener that started the login hears of it.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatAuth(this).api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest callback intent.
        setIntent(intent)
        WeChatAuth(this).api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) {
            val listener = WeChatAuth.authListener
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                NetConfig.ioScope.launch {
                    try {
                        val token = WeixinLogin { json(mapOf("code" to resp.code)) }.login(this)
                        MMKVUtil.token = token.token
                        // A failed profile fetch is swallowed, so the login still succeeds without
                        // the older user record.
                        runCatching { UserInfo.saveUser(token.token, FetchUserProfile(this)()) } // the older version's user
                        listener?.invoke(1, token.token)
                    } catch (e: Exception) {
                        NetConfig.errorHandler.onError(e)
                        listener?.invoke(0, e.message)
                    }
                }
            } else {
                listener?.invoke(0, resp.errStr)
            }
        } else {
            WeChatAuth.resultSink?.invoke(resp)
        }
        // finish runs at once; the launched coroutine keeps going after the activity is gone.
        finish()
    }
}
