/*
 * Moves applyActivityUpdate onto the IO dispatcher and passes all six arguments through unchanged.
 * Any exception it throws propagates through withContext to the caller of updateActivityOnIo.
 */
package app.focus2

import androidx.compose.runtime.MutableState
import com.telnerix.call.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.main.applyActivityUpdate

// The rest of CategorySaveLambda.kt: nothing calls it, and applyActivityUpdate is not in the tree.

suspend fun updateActivityOnIo(
        first: String,
        second: String,
        third: String,
        activity: MainActivity,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) {
        // Suspends the caller until applyActivityUpdate finishes on the IO dispatcher.
        withContext(Dispatchers.IO) {
            applyActivityUpdate(first, second, third, activity, firstState, secondState)
        }
    }
