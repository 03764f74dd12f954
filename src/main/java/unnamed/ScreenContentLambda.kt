package unnamed

import actions.SelectPageAction
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.invite.InviteViewModel
import invite.InviteScreenComposables
import kotlinx.coroutines.CoroutineScope
import app.launch.ScaffoldExtConfig

/**
 * 按 kind 分派的 RowScope 内容 lambda：
 * 0 → MainScreen 底部导航栏的各导航项，data=items, state=pagerState, holder=coroutineScope
 * 其余 → InviteScreen 顶栏中的图标按钮，data=viewModel, state=activity, holder=状态
 */
class ScreenContentLambda(
    val kind: Int,
    val data: Any?,
    val state: Any?,
    val holder: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments follow the composable-lambda shape: a RowScope, then a Composer, then the change
     * flags as a Number.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller left the scope's change state unset, it is filled in here: 4 if
                // the composer saw the scope change, 2 if not.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Skipping happens only when the flags report nothing changed and the composer is
                // skipping. Otherwise the whole bar is emitted again.
                if (changed and 0x13 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This trace start is paired with traceEventEnd below. Both run only while
                    // tracing is active.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2080739875,
                            changed,
                            -1,
                            "MainScreen.<anonymous>.<anonymous> (MainScreen.kt:86)"
                        )
                    }
                    val items = data as List<*>
                    val pagerState = state as PagerState
                    val coroutineScope = holder as CoroutineScope
                    // This emits one NavigationBarItem per entry. An entry that is not a
                    // ScaffoldExtConfig throws ClassCastException.
                    for (index2 in items.indices) {
                        val item = items.get(index2) as ScaffoldExtConfig
                        // Selection follows the pager's current page, so items and pager pages
                        // must share the same order.
                        val isSelected = pagerState.currentPage == index2
                        val themeStable = MaterialTheme.`$stable`
                        val selectedColor = MaterialTheme.getColorScheme(composer, themeStable).getPrimary_0d7_KjU()
                        // The primary colour serves as both the selected icon colour and the
                        // selected text colour.
                        val colors = NavigationBarItemDefaults.colors_69fazGs(
                            selectedColor,
                            selectedColor,
                            MaterialTheme.getColorScheme(composer, themeStable).getSecondaryContainer_0d7_KjU(),
                            MaterialTheme.getColorScheme(composer, themeStable).getOnSurfaceVariant_0d7_KjU(),
                            MaterialTheme.getColorScheme(composer, themeStable).getOnSurfaceVariant_0d7_KjU(),
                            0L, 0L, composer, NavigationBarItemDefaults.`$stable` shl 21, 96
                        )
                        // The remembered click handler lives inside this group. The group must be
                        // closed before NavigationBarItem runs.
                        composer.startReplaceGroup(1088018853)
                        val invalid = composer.changedInstance(coroutineScope) or
                            composer.changed(pagerState) or
                            composer.changed(index2)
                        var onClick = composer.rememberedValue()
                        // The handler is rebuilt only when the scope, the pager state or the index
                        // changed, or when nothing is stored yet. Otherwise the same instance is
                        // reused, so NavigationBarItem receives a stable callback.
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SelectPageAction(
                                pagerState,
                                index2,
                                coroutineScope
                            )
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        // Only the scope's change bits (changed and 0xe) are passed on to
                        // NavigationBarItem.
                        NavigationBarItem(
                            scope,
                            isSelected,
                            onClick as Function0<Unit>,
                            rememberComposableLambda(
                                -489360282,
                                true,
                                NavItemIcon(isSelected, item),
                                composer,
                                54
                            ) as Function2<Composer, Int, Unit>,
                            null,
                            false,
                            rememberComposableLambda(
                                1829765571,
                                true,
                                NavItemLabel(item, 0),
                                composer,
                                54
                            ) as Function2<Composer, Int, Unit>,
                            false,
                            colors,
                            null,
                            composer,
                            changed and 0xe or 0x180c00,
                            344
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }

            else -> {
                val iconRowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val activity = state as MainActivity
                val viewModel = data as InviteViewModel
                // This branch does not compute the scope's change state. It relies only on the
                // flags passed in.
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -207051670,
                            changed,
                            -1,
                            "com.telnerix.call.ui.invite.InviteScreen.<anonymous>.<anonymous> (InviteScreen.kt:80)"
                        )
                    }
                    composer.startReplaceGroup(1067208889)
                    // The handler is rebuilt when the view model or activity instance changes, or
                    // when nothing is stored yet.
                    val invalid = composer.changedInstance(viewModel) or composer.changedInstance(activity)
                    val showDownloadDialog = holder as MutableState<*>
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = androidx.compose.foundation.lazy.T5yQk(
                            9,
                            viewModel,
                            activity,
                            showDownloadDialog
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    IconButton(
                        onClick as Function0<Unit>, null, false, null, null, null,
                        InviteScreenComposables.iconButtonContent as Function2<Composer, Int, Unit>,
                        composer, 1572864, 62
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
        }
    }
}
