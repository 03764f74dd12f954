package com.telnerix.call.ext

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.case__2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.toMessage

internal fun CoroutineScope.launchTry(block: suspend CoroutineScope.() -> Unit) = launch {
    // Cancellation is matched before Exception, so it is only printed, never reported or toasted.
    try {
        block()
    } catch (e: CancellationException) {
        e.printStackTrace()
    }catch (e: Exception){
        e.printStackTrace()
        case__2.do__5(e)
        // toMessage(e) is used only when e.message is null.
        ToastUtils.do__5(e.message ?: toMessage(e))
    }
}
