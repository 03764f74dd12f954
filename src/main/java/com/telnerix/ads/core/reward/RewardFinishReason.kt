/*
 * Possible outcomes that end a reward ad session.
 */
package com.telnerix.ads.core.reward

enum class RewardFinishReason {
    Completed,
    Closed,
    Skipped,
    LoadFailed,
    ShowFailed,
    Timeout,
    InternalError,
}
