// Stand-in for the drake Net scope functions on a ViewModel (androidx.lifecycle.scopeNetLife / scopeLife):
// the block runs in a NetCoroutineScope that ends when the ViewModel is cleared.
package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope

fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope().also { addCloseable(it) }.launch(block)

fun ViewModel.scopeLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeNetLife(block)
