/*
 * Runs one of two confirm actions on a FocusItem chosen by action: 0 passes a copy whose category
 * is the edit state's text, and any other code passes the item unchanged, then sets the edit state
 * to false.
 */
package app.focus

import androidx.compose.runtime.MutableState

import com.telnerix.call.data.FocusItem

/**
 * FocusItem 编辑操作处理
 */
class FocusItem编辑操作(
    private val onConfirm: (FocusItem) -> Unit,
    private val item: FocusItem,
    private val editState: MutableState<Any?>,
    private val action: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (action) {
            0 -> {
                // 用输入内容更新类别
                onConfirm(item.copy(category = editState.value as String))
                return Unit
            }
            else -> {
                // 提交原项目并关闭
                onConfirm(item)
                editState.value = false
                return Unit
            }
        }
    }
}
