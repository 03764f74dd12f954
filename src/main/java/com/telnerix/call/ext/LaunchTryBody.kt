/*
 * Launches block in the receiver scope and returns its Job, printing any failure; non-cancellation
 * errors are also logged and shown as a short toast.
 */
package com.telnerix.call.ext

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchTry(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
) = launch(context) {
    try {
        block()
    } catch (e: CancellationException) {
        // This catch sits before the general one because a cancellation is itself an Exception;
        // here it is printed only.
        e.printStackTrace()
    }catch (e: Exception){
        e.printStackTrace()
        LogUtils.e(e)
        // The exception text is used only when e.message is null.
        ToastUtils.showShort(e.message ?: e.toString())
    }
}
