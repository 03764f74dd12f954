/*
 * Picks one of several dialog pieces by variant and draws it with the given composer. All variants
 * share the one MutableState. Variants 0 to 2 build their clicks from BooleanStateSetter, while
 * the other variants read the state's value.
 */
package app.focus

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.focus2.DialogComposables
import app.ui.compose.runComposable

/** Composable content shared by several screens; the variant selects which one. */
class ScreenContentLambda(
    val state: MutableState<*>,
    /**
     * Values 0 to 3 pick their own branch; every other value, including negatives, falls to the
     * default branch.
     */
    val variant: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * remember has no key, so a button's callback is fixed for as long as this call site stays in
     * the composition.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        when (variant) {
            // A record's delete confirmation: cancel closes it (FocusRecordScreen's RecordItem).
            0 -> TextButton(onClick = remember { BooleanStateSetter(state, 9) as () -> Unit }) { Text("取消") }
            // A category's delete confirmation: cancel closes it.
            1 -> TextButton(onClick = remember { BooleanStateSetter(state, 9) as () -> Unit }, content = DialogComposables.textButtonLabel)
            // AppLimitConfigScreen's dialog button and text.
            2 -> Button(onClick = remember { BooleanStateSetter(state, 17) as () -> Unit }) { Text("确定") }
            // Any value in the state other than a String throws a ClassCastException.
            3 -> Text(state.value as String)
            else -> {
                // The state holds the unsynced record and category counts, or null (0 for both).
                val value = state.value as Pair<*, *>?
                val recordCount = (value?.first as Number?)?.toInt() ?: 0
                // toInt accepts any Number, so Pair(3L, 2) shows 3 records and 2 categories. A
                // non-null value that is not a Pair throws.
                val categoryCount = (value?.second as Number?)?.toInt() ?: 0
                Text("检测到本地有 ${recordCount}条专注记录和 ${categoryCount}个专注分类未同步，请选择操作：")
            }
        }
    }
}
