/*
 * Each call of the returned one-argument function launches a new coroutine in the receiver scope,
 * passes its argument unchanged to block, and prints and toasts any exception.
 */
package com.telnerix.call.ext

import com.blankj.utilcode.util.ToastUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** 返回一个带参数的函数，每次调用时以该参数在本作用域中启动 block，异常时打印并提示 */
internal fun CoroutineScope.launchAsFn(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.(Any?) -> Unit,
): (Any?) -> Unit = { value ->
    launch(context, start) {
        try {
            block(value)
        } catch (e: Exception) {
            // Cancellations are Exceptions too, so they also land here and show a toast.
            e.printStackTrace()
            ToastUtils.showShort(e.message)
        }
    }
}
