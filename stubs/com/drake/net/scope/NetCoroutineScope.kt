// Stand-in for the drake Net lifecycle scope (com.drake.net.scope) and its error handler: runs a block on the main
// thread; a failure goes to the scope's catch block if one is set, else to NetConfig.errorHandler.
package com.drake.net.scope

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.braretro.NetConfig
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface NetErrorHandler {
    fun onError(e: Throwable)

    companion object DEFAULT : NetErrorHandler {
        override fun onError(e: Throwable) {
            // This only logs; drake Net's default handler also shows a toast describing the
            // failure.
            Log.e(NetConfig.logTag, "request failed", e)
        }
    }
}

/**
 * Bound to no lifecycle, so only close cancels it, unlike drake Net's lifecycle-owned scopes.
 */
class NetCoroutineScope : CoroutineScope, Closeable {
    private var catch: (NetCoroutineScope.(Throwable) -> Unit)? = null
    private var finally: (NetCoroutineScope.(Throwable?) -> Unit)? = null

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob() +
        CoroutineExceptionHandler { _, e -> catch?.invoke(this, e) ?: NetConfig.errorHandler.onError(e) }

    fun launch(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        launch(EmptyCoroutineContext, block = block).invokeOnCompletion { finally?.invoke(this, it) }
        return this
    }

    fun catch(block: NetCoroutineScope.(Throwable) -> Unit): NetCoroutineScope {
        catch = block
        return this
    }

    fun onError(block: NetCoroutineScope.(Throwable) -> Unit) = catch(block)

    fun finally(block: NetCoroutineScope.(Throwable?) -> Unit): NetCoroutineScope {
        finally = block
        return this
    }

    override fun close() = cancel()
}
