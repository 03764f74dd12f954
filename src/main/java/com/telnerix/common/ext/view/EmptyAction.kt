/*
 * Shared () -> Unit callback whose invocation does nothing at all.
 */
package com.telnerix.common.ext.view

object EmptyAction : () -> Unit {
    override fun invoke() {
        // 什么也不做
    }
}
