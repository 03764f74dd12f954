/*
 * Event keys of the reward flow, which can be passed to GlobalEventBus.bus.
 */
package com.telnerix.ads.core.reward

import com.telnerix.ads.core.event.EventKey

object RewardEventKeys {
    /** 激励结果：激励 Activity 结束时发出。 */
    val rewardResultEvent: EventKey<RewardResult> = EventKey("ads.rewardResult")
}
