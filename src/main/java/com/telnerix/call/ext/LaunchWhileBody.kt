/*
 * Launches one coroutine that runs block again and again, with no pause, while its job stays
 * active.
 */
package com.telnerix.call.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** 在作用域未被取消前反复执行 block */
internal fun CoroutineScope.launchWhile(block: suspend CoroutineScope.() -> Unit) = launch {
    // A missing Job also counts as active.
    while (coroutineContext[Job]?.isActive != false) {
        block()
    }
}
