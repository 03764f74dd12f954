package app.limit.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.focus.BooleanStateSetter
import app.store.DeviceLimitConfig
import app.todo.DismissAction
import app.todo.TodoScreenComposables
import app.ui.compose.runComposable
import app.ui.todo.ReminderConfirmButton
import com.telnerix.call.ui.todo.TodoViewModel
import java.time.LocalDate
import java.time.LocalTime

/**
 * Function2 that renders one of four composable slots, chosen by caseId. The Composer comes first
 * and the changed-flags int second. Each case expects owner, state and extra to hold the types it
 * casts them to.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
class ScreenSlotLambda(
    // Selects which screen slot this instance renders
    @JvmField val owner: Any?,
    @JvmField val state: MutableState<*>?,
    @JvmField val extra: Any?,
    @JvmField val caseId: Int,
) : (Any?, Any?) -> Any? {

    /**
     * The two constructors differ only in the order of the second and third parameters. Both fill
     * the same four fields.
     */
    constructor(owner: Any?, extra: Any?, state: MutableState<*>?, caseId: Int) : this(owner, state, extra, caseId)

    /**
     * p1 carries the Composer; p2, the changed flags, is never read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // caseId is fixed per instance, so one instance always renders the same slot; for example,
        // caseId 5 and caseId -1 both give the search bar.
        when (caseId) {
            0 -> composer.runComposable {
                // owner supplies continuousUseLimit and forcedBreakDuration, each shown with a
                // minutes suffix, so a value of 30 reads "30分钟"; the two rows open through setter
                // cases 26 and 27.
                val deviceLimitConfig = owner as DeviceLimitConfig
                // Remembered without a key, so the setter built on the first pass keeps the first
                // state instance for the life of this group.
                SettingItem("连续使用时长", "${deviceLimitConfig.continuousUseLimit}分钟", remember { BooleanStateSetter(state, 26) } as () -> Unit)
                // In case 0, extra must be a MutableState. A different type fails this cast at
                // composition time.
                SettingItem("强制休息时长", "${deviceLimitConfig.forcedBreakDuration}分钟", remember { BooleanStateSetter(extra as MutableState<*>, 27) } as () -> Unit)
            }
            1 -> composer.runComposable {
                // The floating button is emitted only while the drawer is closed. When the drawer
                // is open, this slot emits nothing.
                if ((owner as DrawerState).isClosed) {
                    // The action is rebuilt only when the view model instance changes. A new state
                    // object alone does not rebuild it.
                    val onClick = remember(extra) { DismissAction(extra as TodoViewModel, state, 0) }
                    FloatingActionButton(onClick = onClick as () -> Unit, content = TodoScreenComposables.lambda1 as @Composable () -> Unit)
                }
            }
            // The confirm button of the reminder time dialog: owner takes the picked date and time,
            // extra closes the dialog.
            2 -> composer.runComposable {
                // These casts check only the raw types. The date, time and LocalDateTime type
                // arguments are erased, so a wrong argument type fails later, where a value is
                // read, not here.
                ReminderConfirmButton(owner as (LocalDate, LocalTime) -> Unit, extra as () -> Unit, state as MutableState<java.time.LocalDateTime>)
            }
            // Every caseId other than 0 to 2 lands here: the todo search top bar. owner must be a
            // FocusRequester and extra a Function0.
            else -> composer.runComposable {
                // The String type argument is not checked at runtime. The text field writes every
                // edit straight back into this state, so whoever holds the state sees each
                // keystroke.
                val query = state as MutableState<String>
                // The title slot holds the search field, which is attached to owner's
                // FocusRequester so focus can be moved into it; the back arrow runs extra and has
                // no content description.
                TopAppBar(
                    title = {
                        TextField(value = query.value, onValueChange = { query.value = it }, modifier = Modifier.focusRequester(owner as FocusRequester))
                    },
                    navigationIcon = {
                        IconButton(onClick = extra as () -> Unit) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    },
                )
            }
        }
        // Unit fills the untyped return; every branch emits its UI as a side effect.
        return Unit
    }
}
