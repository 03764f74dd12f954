/*
 * A fun interface, so a Kotlin lambda converts to it directly.
 */
package cache

import com.tencent.mm.opensdk.modelbase.BaseResp

/** Receives the WeChat responses other than the login's. */
fun interface ActivityAction {
    fun invoke(resp: BaseResp)
}
