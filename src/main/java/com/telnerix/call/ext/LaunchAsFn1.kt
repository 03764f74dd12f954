/*
 * Each call of the returned function launches a fresh coroutine in the receiver scope that runs
 * block, prints any failure and shows the message of non-cancellation errors as a short toast.
 */
package com.telnerix.call.ext

import com.blankj.utilcode.util.ToastUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** 返回一个函数，每次调用时在本作用域中启动 block，异常时打印并提示 */
internal fun CoroutineScope.launchAsFn(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): () -> Unit = {
    launch(context, start) {
        try {
            block()
        } catch (e: CancellationException) {
            // This catch comes before the general one because a cancellation is itself an
            // Exception, and here it is only printed, never toasted.
            e.printStackTrace()
        }catch (e: Exception){
            e.printStackTrace()
            ToastUtils.showShort(e.message)
        }
    }
}
