package app.usage.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.todo.TagEditorActions
import app.ui.collection.CollectionDialogButton
import app.ui.collection.CollectionDialogContent
import app.ui.collection.CollectionDialogTitle
import app.ui.collection.IconComposables
import app.ui.setting.StateSetterAction
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.ui.components.compose_emoji_picker.presentation.EmojiPicker

/**
 * The callbacks are optional and reach only the confirm button; the cancel button calls onDismiss
 * alone.
 */
@Composable
fun showCollectionDialog(
    collection: TodoCollection?,
    onDismiss: () -> Unit,
    itemContent: ((String, String, String, String) -> Unit)? = null,
    onSelect: ((TodoCollection) -> Unit)? = null
) {
    // 是否为编辑模式（有 collection 则是编辑，否则是新建）
    val isEdit = collection != null
    // remember has no key, so these fields keep their first values even if a different collection
    // is passed later.
    val name = remember { mutableStateOf(collection?.name ?: "") }              // 集合名称
    val description = remember { mutableStateOf(collection?.description ?: "") } // 描述
    val color = remember { mutableStateOf(collection?.color ?: "#FF4081") }     // 强调色（默认粉色）
    val showEmojiPicker = remember { mutableStateOf(false) }                    // 是否显示 Emoji 选择器
    val icon = remember { mutableStateOf(collection?.icon ?: "😀") }             // 图标（Emoji）

    AlertDialog(
        onDismissRequest = onDismiss, // 点击外部关闭
        confirmButton = CollectionDialogButton(icon, name, description, color, collection,onSelect,itemContent,isEdit) as @Composable () -> Unit,
        dismissButton = { TextButton(onClick = onDismiss) { IconComposables.expandIconLambda(this, currentComposer, 0) } },
        title = CollectionDialogTitle(isEdit, 0) as @Composable () -> Unit,
        text = { CollectionDialogContent(name, description, icon, showEmojiPicker) }
    )

    // 显示 Emoji 选择器
    val showEmojiPickerTemp = showEmojiPicker.value
    // The picker is composed on every pass, with isVisible taken from the state. Both handlers are
    // remembered without a key, so they keep the state objects of the first composition.
    EmojiPicker(
        isVisible = showEmojiPickerTemp,
        onDismiss = remember { StateSetterAction(showEmojiPicker, 15) as () -> Unit },
        onEmojiSelected = remember {
            TagEditorActions(
                icon as MutableState<Any?>,
                showEmojiPicker,
                3
            )
        }
    )
}
