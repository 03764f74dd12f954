/*
 * Renders one of six small composable bodies, chosen by caseIndex, and each case casts the shared
 * payload to the type it expects. Cases 2 and 3 wrap the payload in a callback object held by
 * remember, so recomposition reuses that object until the payload changes. The other cases read
 * the payload directly. Any caseIndex other than 0 to 4 falls to the repeat-label branch, and a
 * payload of the wrong type makes that case's cast throw.
 */
package app.usage

import app.launch.ActivityAction
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.RepeatType
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.invite.InviteViewModel
import focus.FocusStatsScreenLambdas
import invite.InviteCodeInputCard
import app.lambdas.MultiLambda
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Several small composable bodies selected by [caseIndex]; [payload] carries the captured value.
 */
class ComposeLambdaSwitch(
    @JvmField val payload: Any?,
    @JvmField val caseIndex: Int
) {
    /**
     * The scope argument is never read; what is drawn depends only on payload and caseIndex.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> {
                Text(
                    text = payload as String,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            1 -> {
                IconButton(
                    onClick = payload as () -> Unit,
                    content = FocusStatsScreenLambdas.thirdLambda
                )
            }
            2 -> {
                val viewModel: InviteViewModel = payload as InviteViewModel
                // Keyed on viewModel, so the same callback instance survives recompositions and is
                // rebuilt only when a different view model is passed in.
                val setInviteCode = remember(viewModel) {
                    MultiLambda(viewModel, 23)
                }
                InviteCodeInputCard(setInviteCode as (String) -> Unit)
            }
            3 -> {
                val activity: MainActivity = payload as MainActivity
                val setDurationPickerFor = remember(activity) {
                    ActivityAction(activity, 4)
                }
                // The help icon of the limit configuration bar (as AppLimitConfigBarContent draws it).
                IconButton(onClick = setDurationPickerFor as () -> Unit) {
                    Icon(Icons.Outlined.Info, contentDescription = "使用说明")
                }
            }
            // The format gives a two-digit month and day and a 24-hour time with no year, so
            // reminders set a year apart show the same label.
            4 -> {
                // Without a reminder time the placeholder label is shown.
                val reminder = payload as LocalDateTime?
                val label = reminder?.format(
                    DateTimeFormatter.ofPattern("MM-dd HH:mm")
                ) ?: "设置提醒"
                Text(text = label)
            }
            else -> {
                // A null pattern and any type other than DAILY or WEEKLY both end in the same
                // no-repeat label. For example, a WEEKLY pattern shows the weekly text, and any
                // other type matches the null case.
                val repeatText = (payload as RepeatPattern?)?.let { pattern ->
                    pattern.type.let { type ->
                        when (type) {
                            RepeatType.DAILY -> "每天"
                            RepeatType.WEEKLY -> "每周"
                            else -> "不重复"
                        }
                    }
                } ?: "不重复"
                val showDialog3 = repeatText
                Text(text = showDialog3)
            }
        }
    }
}
