/*
 * Supplies RowScope content for Compose, chosen by kind. Kind 0 draws one navigation bar item per
 * ScaffoldExtConfig in data, marking an item selected when its index equals the pager's current
 * page. Any other kind draws a single icon button whose click sets a Boolean state to true. The
 * caller passes the RowScope as p1 and the Composer as p2, and the meaning of data, state and
 * holder depends on kind.
 */
package unnamed

import actions.SelectPageAction
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import app.ui.compose.runComposable
import androidx.compose.runtime.MutableState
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
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // The casts run before composition starts, so a wrong data, state or holder type
                // throws before any item is emitted.
                val scope = p1 as RowScope
                val items = data as List<*>
                val pagerState = state as PagerState
                val coroutineScope = holder as CoroutineScope
                (p2 as Composer).runComposable {
                    // Items are emitted in list order, so item i matches pager page i. An empty
                    // list draws no items.
                    for (index2 in items.indices) {
                        val item = items.get(index2) as ScaffoldExtConfig
                        // With currentPage 2 and three items, only the third item is selected.
                        // Reading currentPage during composition makes the bar recompose when the
                        // page changes.
                        val isSelected = pagerState.currentPage == index2
                        val selectedColor = MaterialTheme.colorScheme.primary
                        val colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = selectedColor,
                            selectedTextColor = selectedColor,
                            indicatorColor = MaterialTheme.colorScheme.secondaryContainer,
                            unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        // Keying remember on the scope, the pager state and the index reuses one
                        // SelectPageAction across recompositions. A new one is built only when one
                        // of the three keys changes.
                        val onClick = remember(coroutineScope, pagerState, index2) {
                            SelectPageAction(pagerState, index2, coroutineScope)
                        }
                        // The icon is a TabIconContent built from the selected flag and the item,
                        // and the label shows the item's navItem title.
                        scope.NavigationBarItem(
                            selected = isSelected,
                            onClick = onClick,
                            icon = TabIconContent(isSelected, item) as @Composable () -> Unit,
                            label = { Text(item.navItem.title) },
                            colors = colors,
                        )
                    }
                }
                Unit
            }

            else -> {
                p1 as RowScope
                // The captured view model and activity are kept for the same casts as before.
                state as MainActivity
                data as InviteViewModel
                // The top-bar button opens the invite poster dialog.
                val showDownloadDialog = holder as MutableState<Boolean>
                (p2 as Composer).runComposable {
                    // A click only writes true to the held MutableState, and nothing in this
                    // lambda sets it back to false.
                    IconButton(
                        onClick = { showDownloadDialog.value = true },
                        content = InviteScreenComposables.iconButtonContent as @Composable () -> Unit,
                    )
                }
                Unit
            }
        }
    }
}
