/*
 * Draws a lazy-list item with a start-time row and, when a start time exists, an end-time row and
 * an error-coloured clear button. The class is a Function3 over LazyItemScope, Composer and
 * changed flags, so a list can call it directly. All data and click handlers arrive through the
 * constructor and are only read here. Button contents come from separate lambda classes wrapped
 * through rememberComposableLambda.
 */
package app.ui.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.setting.SwitchComposableLambda
import app.usage.ComposeLambdaSwitch
import java.time.LocalDateTime

/**
 * Holds the values and callbacks captured at construction; endTime is only read when startTime is
 * non-null, so an end time with no start time is never shown.
 */
class TaskTimeItemContent(
    val startTime: LocalDateTime?,
    val onStartClick: () -> Unit,
    val onEndClick: () -> Unit,
    val endTime: LocalDateTime?,
    val onClearEnd: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Builds the composable body and runs it at once on the given composer, passing scope as the
     * receiver and changed through untouched.
     */
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable LazyItemScope.() -> Unit = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween pushes the label to the left edge and the button to the right
                // across the full width.
                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "开始时间",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The button contents are lambda classes, wrapped like compiled composable lambdas
                    @Suppress("UNCHECKED_CAST")
                    OutlinedButton(
                        onClick = onStartClick,
                        content = rememberComposableLambda(
                                -2022500974,
                                true,
                                SwitchComposableLambda(
                                    startTime,
                                    4,
                                ),
                            ) as @Composable RowScope.() -> Unit,
                    )
                }
                // The end time and clear action only show once a start time is set
                if (startTime != null) {
                    Row(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "结束时间",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        @Suppress("UNCHECKED_CAST")
                        OutlinedButton(
                            onClick = onEndClick,
                            content = rememberComposableLambda(
                                    748300653,
                                    true,
                                    ComposeLambdaSwitch(
                                        1,
                                        endTime,
                                        startTime,
                                    ),
                                ) as @Composable RowScope.() -> Unit,
                        )
                    }
                    // The Box spans the full width, and the button's own align(Center) overrides
                    // the TopStart default, so the button is centred.
                    Box(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The clear action only calls onClearEnd; nothing in this item resets
                        // startTime or endTime itself, so the caller must update the values and
                        // rebuild the item for the change to show.
                        TextButton(
                            onClick = { onClearEnd() },
                            modifier = Modifier.Companion.align(Alignment.Center),
                            colors =
                                ButtonDefaults.textButtonColors(
                                    contentColor = MaterialTheme.colorScheme.error,
                                ),
                            content = ClearButtonLambdas.content,
                        )
                    }
                }
            }
        }
        // A composable lambda compiles to Function3<LazyItemScope, Composer, Int, Unit>, so it can run on the caller's composer
        @Suppress("UNCHECKED_CAST")
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}
