/*
 * Supplies the composable body for one navigation route and for seven kinds of lazy list or grid
 * item, all behind one four-argument function whose branch is chosen by kind, while primary,
 * viewModel and extra are read differently by each branch. The route branch remembers a back
 * callback tied to the nav controller and shows the question-and-permission screen. Each item
 * branch turns the caller's change flags into dirty flags through itemDirtyFlags and skips the
 * item when the composer allows it. Otherwise it looks up the element at the given index in
 * primary, remembers its callbacks in nested replace groups and hands them to the item composable.
 * Replace groups and trace events are opened and closed in reverse order inside a single branch.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.focus.DailyFocusRecord
import app.focus.DailyRecordGroup
import app.focus.FocusRecordActionHandler
import app.focus2.CategoryDropdown
import app.compat.SelectionLambda
import app.limit.ui.AddAppUiState
import app.limit.ui.AppInfo
import app.limit.ui.AppItem
import app.limit.ui.WhiteListAppUiState
import app.todo.TaskActionCallback
import app.todo.TaskItem
import app.todo.TodoStatusChangeHandler
import app.ui.setting.QuestionAndPermissionScreen
import cache.MembershipPlanItem
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.TodoTask
import com.telnerix.call.model.MemberPlanBean
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.focus.FocusRecordViewModel
import com.telnerix.call.ui.limit.AddAppViewModel
import com.telnerix.call.ui.limit.WhiteListAppViewModel
import com.telnerix.call.ui.member.MembershipViewModel
import com.telnerix.call.ui.todo.TodoViewModel
import ui.todo.search.IgnoreTaskStatus
import unnamed.nextRememberedValue

/**
 * Composable content for a navigation route or a lazy list/grid item; [kind] selects which one.
 */
class ScreenContentLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val extra: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    // Dirty flags of a lazy item lambda: the item scope and the item index
    private fun itemDirtyFlags(composer: Composer, scope: Any, index: Int, changed: Int): Int {
        // Starts from the caller's flags; each check below only fills a field the caller left at
        // zero, so flags the caller already supplied are kept unchanged.
        var dirty = changed
        // Bits in mask 6 describe the scope: when the caller left them zero, the composer is asked
        // and 4 is set if the scope changed, 2 if it did not. Example: changed 0 with an unchanged
        // scope gives 2.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Bits in mask 0x30 do the same for the index, with 32 for changed and 16 for unchanged;
        // continuing the example, an unchanged index turns 2 into 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        return dirty
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Each kind expects its own types in primary, viewModel and extra, and a mismatch fails
        // with ClassCastException at the first cast. Kind 0 receives a navigation entry, and every
        // other kind receives a lazy scope and an item index.
        when (kind) {
            0 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val controller = extra as NavHostController
                // Trace events are emitted only while a trace is being recorded, and the matching
                // end at the bottom of the branch uses the same check.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -830506397, changed, -1,
                        "com.telnerix.call.Nav.<anonymous>.<anonymous>.<anonymous> (Screen.kt:189)",
                    )
                }
                val activity = primary as MainActivity
                val mainViewModel = viewModel as MainViewModel
                // The remember below sits in its own replace group, so its slot is found again at
                // the same position on each recomposition.
                composer.startReplaceGroup(1648222655)
                val controllerChanged = composer.changedInstance(controller)
                var remembered = composer.rememberedValue()
                // The back lambda is rebuilt only on first composition or when a different
                // controller instance arrives, so the screen otherwise receives the same callback
                // object.
                if (controllerChanged || remembered === Composer.Empty) {
                    val back: () -> Unit = { controller.popBackStack() }
                    remembered = back
                    composer.updateRememberedValue(remembered)
                }
                val onBack = remembered as () -> Unit
                composer.endReplaceGroup()
                // Activity and main view model come from primary and viewModel, while extra
                // supplies only the controller used for popping.
                composer.runComposable { QuestionAndPermissionScreen(activity, mainViewModel, onBack) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val recordViewModel = viewModel as FocusRecordViewModel
                // For focus records, primary is the record list, viewModel the record view model,
                // and extra a MutableState handed to the state handler.
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                // The body is skipped only when dirty masked with 0x93 equals 146, which needs
                // scope and index both reported unchanged (2 and 16), bit 128 set and bit 1 clear.
                // Example: dirty 18 masks to 18, not 146, so the body runs.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                        )
                    }
                    // The index is used directly, so primary must hold at least index + 1 elements
                    // or get throws IndexOutOfBoundsException.
                    val record = (primary as List<*>)[index] as DailyFocusRecord
                    composer.startReplaceGroup(-1643894046)
                    composer.startReplaceGroup(1332447378)
                    var remembered = composer.rememberedValue()
                    // This remember has no key, so the handler built from extra on first
                    // composition is kept even if extra later holds a different MutableState.
                    if (remembered === Composer.Empty) {
                        remembered = FocusRecordActionHandler(extra as MutableState<*>, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onStateChange = remembered as (Any?) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1332449257)
                    val viewModelChanged = composer.changedInstance(recordViewModel)
                    var rememberedAction = composer.rememberedValue()
                    // Unlike the state handler above, the action handler is rebuilt whenever a
                    // different view model instance arrives.
                    if (viewModelChanged || rememberedAction === Composer.Empty) {
                        rememberedAction = FocusRecordActionHandler(recordViewModel, 1)
                        composer.updateRememberedValue(rememberedAction)
                    }
                    val onAction = rememberedAction as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // Both handlers are the same class and differ only in what they capture and in
                    // their second argument, 0 or 1.
                    composer.runComposable { DailyRecordGroup(record, onStateChange, onAction) }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the composer keeps this item's previous output and nothing
                    // above is evaluated, including the list lookup.
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // For the category grid, primary is the category list, viewModel the currently
                // chosen category, possibly null, and extra the selection callback.
                val onCategorySelect = extra as Function1<*, *>
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1117249557, dirty, -1,
                            "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)",
                        )
                    }
                    val category = (primary as List<*>)[index] as FocusCategory
                    composer.startReplaceGroup(881085271)
                    // Selection compares by equals against the chosen category; with nothing
                    // chosen the right side is null and no category from the list matches.
                    val isSelected = category == viewModel as FocusCategory?
                    composer.startReplaceGroup(-1495593025)
                    // The two checks are joined with or, not ||, so both are evaluated and
                    // recorded in their slots even when the first already reports a change.
                    val inputsChanged = composer.changed(onCategorySelect) or composer.changedInstance(category)
                    var remembered = composer.rememberedValue()
                    if (inputsChanged || remembered === Composer.Empty) {
                        // The click lambda captures the callback and this category, which is why
                        // both are its keys.
                        remembered = SelectionLambda(2, onCategorySelect, category)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    composer.runComposable { CategoryDropdown(category, isSelected, onClick) }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val addAppViewModel = viewModel as AddAppViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                        )
                    }
                    val app = (primary as List<*>)[index] as AppInfo
                    composer.startReplaceGroup(2068881966)
                    // Reading State.value during composition makes this item recompose when the
                    // add-app UI state changes.
                    val selectedApps = ((extra as State<*>).value as AddAppUiState).selectedApps
                    // Apps match by package name, not by identity: if selectedApps holds an entry
                    // with package name p, each listed app with package name p shows as selected.
                    // The whole selection is scanned for each item.
                    val isSelected = selectedApps.any { s -> s.packageName == app.packageName }
                    // Only an app whose package name equals this literal gets false for
                    // showAddIcon; every other app gets true.
                    val showAddIcon = "com.example.time" != app.packageName
                    composer.startReplaceGroup(1313675096)
                    // changedInstance compares the view model by reference while changed compares
                    // the app with equals, so an equal copy of the app keeps the old lambda.
                    val inputsChanged = composer.changedInstance(addAppViewModel) or composer.changed(app)
                    var remembered = composer.rememberedValue()
                    if (inputsChanged || remembered === Composer.Empty) {
                        remembered = SelectionLambda(4, addAppViewModel, app)
                        composer.updateRememberedValue(remembered)
                    }
                    val onToggle = remembered as () -> Unit
                    composer.endReplaceGroup()
                    composer.runComposable { AppItem(app, isSelected, onToggle, showAddIcon) }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val whiteListViewModel = viewModel as WhiteListAppViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                        )
                    }
                    val app = (primary as List<*>)[index] as AppInfo
                    composer.startReplaceGroup(1965779791)
                    // Same flow as kind 3, but the selection is read from the white-list UI state
                    // and the toggle is built with the white-list view model.
                    val selectedApps = ((extra as State<*>).value as WhiteListAppUiState).selectedApps
                    val isSelected = selectedApps.any { s -> s.packageName == app.packageName }
                    val showAddIcon = "com.example.time" != app.packageName
                    composer.startReplaceGroup(894706386)
                    val inputsChanged = composer.changedInstance(whiteListViewModel) or composer.changed(app)
                    var remembered = composer.rememberedValue()
                    if (inputsChanged || remembered === Composer.Empty) {
                        // The first argument, 5, is the only difference in the lambda's
                        // construction from the add-app branch, which passes 4.
                        remembered = SelectionLambda(5, whiteListViewModel, app)
                        composer.updateRememberedValue(remembered)
                    }
                    val onToggle = remembered as () -> Unit
                    composer.endReplaceGroup()
                    composer.runComposable { AppItem(app, isSelected, onToggle, showAddIcon) }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val membershipViewModel = viewModel as MembershipViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                        )
                    }
                    val plan = (primary as List<*>)[index] as MemberPlanBean
                    composer.startReplaceGroup(-1713453091)
                    val planId = plan.id
                    // extra holds the currently chosen plan, which may be null.
                    val selectedPlan = (extra as State<*>).value as MemberPlanBean?
                    val isSelected = planId == selectedPlan?.id
                    // The item counts as selected when its id equals the chosen plan's id; with no
                    // chosen plan the right side is null, so only a plan whose own id is null
                    // could match.
                    composer.startReplaceGroup(-1717835790)
                    // The click lambda is rebuilt for a new view model instance or for a plan not
                    // equal to the previous one.
                    val inputsChanged = composer.changedInstance(membershipViewModel) or composer.changed(plan)
                    var remembered = composer.rememberedValue()
                    if (inputsChanged || remembered === Composer.Empty) {
                        remembered = SelectionLambda(6, membershipViewModel, plan)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    composer.runComposable { MembershipPlanItem(plan, isSelected, onClick) }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val todoViewModel = viewModel as TodoViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                        )
                    }
                    // This branch casts primary to ArrayList rather than List, so a list of
                    // another implementation fails with ClassCastException here.
                    val task = (primary as ArrayList<*>)[index] as TodoTask
                    composer.startReplaceGroup(-2094807250)
                    // The modifier is created on every run of the item; it is not remembered.
                    val modifier = Modifier.fillMaxWidth()
                    composer.startReplaceGroup(486620165)
                    // Both task callbacks are keyed on the view model instance and the task
                    // instance, so a task replaced by an equal copy still rebuilds them.
                    val inputsChanged = composer.changedInstance(todoViewModel) or composer.changedInstance(task)
                    var remembered = composer.rememberedValue()
                    if (inputsChanged || remembered === Composer.Empty) {
                        // The count-down callback also captures the MutableState from extra; its
                        // last argument 1 sets it apart from the final branch, which passes 2.
                        remembered = TaskActionCallback(todoViewModel, task, extra as MutableState<*>, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onCountDownClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(486627452)
                    val statusInputsChanged = composer.changedInstance(todoViewModel) or composer.changedInstance(task)
                    var rememberedStatus = composer.rememberedValue()
                    if (statusInputsChanged || rememberedStatus === Composer.Empty) {
                        // The status handler is rebuilt together with the count-down callback,
                        // since both checks use the same two keys.
                        rememberedStatus = TodoStatusChangeHandler(todoViewModel, task, 1)
                        composer.updateRememberedValue(rememberedStatus)
                    }
                    val onStatusChange = rememberedStatus as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // The compiled call passed selected and selectable by their defaults (mask 12): a checkbox row.
                    composer.runComposable { TaskItem(task, modifier, onClick = onCountDownClick, onStatusChange = onStatusChange) }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // The final branch serves any kind outside 0 to 6, negative values included.
                val todoViewModel = viewModel as TodoViewModel
                val dirty = itemDirtyFlags(composer, scope, index, changed)
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                        )
                    }
                    val task = (primary as List<*>)[index] as TodoTask
                    composer.startReplaceGroup(-1661005712)
                    val modifier = Modifier.fillMaxWidth()
                    composer.startReplaceGroup(500616266)
                    val inputsChanged = composer.changedInstance(todoViewModel) or composer.changedInstance(task)
                    var remembered = composer.rememberedValue()
                    if (inputsChanged || remembered === Composer.Empty) {
                        // Same keys as kind 6, but built with last argument 2.
                        remembered = TaskActionCallback(todoViewModel, task, extra as MutableState<*>, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onCountDownClick = remembered as () -> Unit
                    // closes the previous group and opens the next one before reading the slot
                    var rememberedStatus = nextRememberedValue(composer, 500622547)
                    // IgnoreTaskStatus is stored without any key, so after first composition the
                    // same object is read back from the slot.
                    if (rememberedStatus === Composer.Empty) {
                        rememberedStatus = IgnoreTaskStatus
                        composer.updateRememberedValue(rememberedStatus)
                    }
                    val onStatusChange = rememberedStatus as (Any?) -> Unit
                    // Closes the group opened by nextRememberedValue; the outer item group opened
                    // before the modifier is closed after TaskItem.
                    composer.endReplaceGroup()
                    composer.runComposable {
                        // Both boolean arguments are passed as false here, while kind 6 leaves
                        // them at their defaults.
                        TaskItem(task, modifier, false, false, onCountDownClick, onStatusChange)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Each branch returns Unit; the composable output is emitted through the composer rather
        // than returned.
        return Unit
    }
}
