/*
 * Draws a full-screen limit overlay with three layers: a background chosen by limitLevel, then a
 * column, then a temporary-exit dialog on top. The column holds the main content at the top and,
 * only when there are items, the whitelist at the bottom. The caller owns three mutable states
 * that these parts share. The content reads elapsedMillis and countdown and writes them back
 * through setters. The whitelist sets menuExpanded to true to open the dialog, and the dialog sets
 * it to false to close. On confirm, the dialog closes before onConfirm is called.
 */
package app.call.floating

import app.actions.actionHandlerOf
import app.store.DeviceLimitConfig
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 主内容组件（主内容区域）
 */
private class LimitOverlayContent(
    private val limitLevel: Int,
    private val showDetails: Boolean,
    private val deviceInfo: DeviceLimitConfig,
    private val maxCount: Int,
    private val onConfirm: () -> Unit,
    private val title: String,
    private val subtitle: String,
    private val footer: String,
    private val onRefresh: () -> Unit,
    private val items: List<*>,
    private val selectedIndex: Int,
    private val onItemSelected: (Int) -> Unit,
    private val elapsedMillis: MutableLongState,
    private val countdown: MutableIntState,
    private val menuExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Box(
            Modifier
                .fillMaxSize()
                .clickable(
                    enabled = false,
                    onClick = {}
                ),
            Alignment.TopStart,
            false
        ) {
            // Box stacks its children in call order, so the background is drawn first and stays
            // beneath both the column and the dialog.
            backgroundComponent(
                limitLevel
            )
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .padding(top = 40.dp, bottom = 24.dp),
                Arrangement.SpaceBetween,
                Alignment.CenterHorizontally
            ) {

                // Passes the current state values plus setter lambdas rather than the states
                // themselves. Reading longValue and intValue here makes this overlay recompose
                // when they change, so values written through the setters come back in on
                // recomposition.
                contentComponent(
                    title,
                    subtitle,
                    footer,
                    { onRefresh() },
                    elapsedMillis.longValue,
                    countdown.intValue,
                    { elapsedMillis.longValue = it },
                    { countdown.intValue = it }
                )
                // With no items the whitelist is left out, and SpaceBetween leaves only the
                // content at the top.
                if (items.isNotEmpty()) {
                    whiteListAppsComponent(
                        items,
                        selectedIndex,
                        onItemSelected,
                        { menuExpanded.value = true }
                    )
                }
            }

            // 临时退出对话框
            if (menuExpanded.value) {
                tempExitDialogComponent(
                    showDetails,
                    deviceInfo,
                    maxCount,
                    { menuExpanded.value = false },
                    actionHandlerOf {
                        // The dialog state is cleared before onConfirm runs, so the dialog is
                        // already closed when the confirm action takes effect.
                        menuExpanded.value = false
                        onConfirm()
                    }
                )
            }
        }
    }
}
