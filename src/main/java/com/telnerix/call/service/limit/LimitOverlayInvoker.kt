package com.telnerix.call.service.limit

import kotlin.jvm.internal.Ref

/**
 * Dispatches an overlay callback with a package name: kind 0 goes to the continuous limit
 * overlay, any other kind to the daily limit overlay.
 */
class LimitOverlayInvoker(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(packageName: Any?): Any? {
        // Both arguments are cast without checks; a wrong type or a null package name throws
        // instead of returning.
        return when (kind) {
            0 -> ContinuousLimitOverlayCallback.onPackageChanged(
                target as Ref.ObjectRef<*>,
                packageName as String
            )
            else -> DailyLimitOverlayCallback.onOverlayItemClick(
                target as LimitService,
                packageName as String
            )
        }
    }
}
