/*
 * Each call reads the current value of userFlow afresh; either membership flag being true turns
 * ads off.
 */
package app.ui.compose

import com.telnerix.call.model.userFlow

/** Ads stay off for a member: FlowDispatcher kind 0 then starts no ad SDK. */
class AdPolicy {
    fun isAdsDisabled(): Boolean = userFlow.value.isVip == true || userFlow.value.isPermanentVip == true

    companion object {
        val instance = AdPolicy()
    }
}
