// Stand-in for the drake Net scope function scopeNet (com.drake.net.utils): a scope of its own, not tied to a
// lifecycle, running the block on the main thread; a failure goes to NetConfig.errorHandler.
package com.drake.net.utils

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * drake Net's scopeNet also takes a dispatcher, Main by default.
 */
fun scopeNet(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = NetCoroutineScope().launch(block)
