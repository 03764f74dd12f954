/*
 * Builds a (Boolean) -> Unit callback that sets the checked flag of the first pair whose first
 * value equals id, and ignores ids that are absent.
 */
package app.ui.setting

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 按 id 更新列表中对应项的选中状态
 */
class ItemCheckedUpdater(
    private val items: SnapshotStateList<Pair<Int, Boolean>>,
    private val id: Int
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // 查找 first 等于 id 的项，找到时替换其 second
        val index = items.indexOfFirst { it.first == id }
        if (index != -1) {
            // Pair is immutable, so the whole element is replaced; setting the element in the
            // SnapshotStateList lets Compose observe the change.
            items[index] = items[index].copy(second = checked)
        }
    }
}
