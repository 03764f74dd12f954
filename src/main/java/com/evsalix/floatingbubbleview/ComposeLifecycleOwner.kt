/*
 * Gives a View the lifecycle, saved-state and view-model owners that Compose looks up, and drives
 * its recomposition. setupComposition moves the lifecycle to CREATED, cancels any earlier
 * coroutine scope, builds a new Recomposer on the current thread's UI dispatcher, attaches it to
 * the view and starts its recompose loop in the new scope. Assign view before calling
 * setupComposition, or the recomposer is not attached to it.
 */
package com.evsalix.floatingbubbleview

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.compositionContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ComposeLifecycleOwner : SavedStateRegistryOwner, ViewModelStoreOwner {

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    private val savedStateRegistryController: SavedStateRegistryController =
        SavedStateRegistryController.create(this)


    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private lateinit var recomposer: Recomposer
    private var coroutineScope: CoroutineScope? = null

    fun setupComposition() {

        // init State registry
        if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
            // Saved state may only be restored before ON_CREATE, so only the first setup, while
            // still INITIALIZED, restores it and later calls skip it.
            savedStateRegistryController.performRestore(null)
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        // Cancelling the previous scope stops the earlier recomposer loop, so calling setup again
        // leaves one loop running.
        coroutineScope?.cancel()
        coroutineScope = CoroutineScope(coroutineContext)
        recomposer = Recomposer(coroutineContext)

        // If view is still null, the recomposer runs but is attached to nothing.
        view?.compositionContext = recomposer

        coroutineScope!!.launch {
            recomposer.runRecomposeAndApplyChanges()
        }
    }

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    override val viewModelStore = ViewModelStore()

    var view: View? = null

    private val coroutineContext: CoroutineContext = AndroidUiDispatcher.CurrentThread

}
