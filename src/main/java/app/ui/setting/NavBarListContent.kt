/*
 * Lays out the navigation bar settings page as a padded column: a fixed instruction text on top,
 * then a lazy list with one row per entry in order. Each row is drawn by ListItemsContent, which
 * gets order, items, pageIndex and onMove. The caller owns listState and order, so scrolling and
 * reordering carried out through onMove stay outside this composable. Keys come from the Int half
 * of each order pair, so a row keeps its key when its pair moves.
 */
package app.ui.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.launch.ScaffoldExtConfig
import app.gesture.DragScrollController

/**
 * 显示可拖动导航栏配置页面的内容。
 * @param listState: LazyListState实例，用于控制LazyColumn的滚动状态。
 * @param items: 导航项的初始列表。
 * @param pageIndex: 当前页面索引。
 * @param onMove: 移动项的拖动控制器。
 * @param order: 导航栏的有序列表，用于显示和调整导航项顺序。
 * @param paddingValues: 内部填充值，用于定义列的填充。
 * 此组合函数设置一个列，其中包含一个文本说明和一个可拖放导航项的LazyColumn。
 */
@Composable
internal fun NavBarListContent(
    listState: LazyListState,
    items: List<ScaffoldExtConfig>,
    pageIndex: Int,
    onMove: DragScrollController,
    order: SnapshotStateList<Pair<Int, Boolean>>,
    paddingValues: PaddingValues
) {
    // 创建一个填充父容器的列，包含说明文本和可拖动项列表。
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 显示提示用户如何调整顺序和隐藏项的说明文本。
        Text(
            "拖动调整顺序，点击开关显示/隐藏\n不使用的页面建议隐藏",
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.bodyMedium
        )

        // 创建可滚动的导航项列表。
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(vertical = 8.dp),
            content = remember(items, pageIndex, onMove) {
                // Row count is order.size, and row i is keyed by order[i].first. For example,
                // order = [(2,true),(0,false)] gives key 2 at index 0 and key 0 at index 1.
                // LazyColumn rejects repeated keys, so the first values must be unique.
                val rows: LazyListScope.() -> Unit = {
                    items(order.size, { order[it].first }, itemContent = ListItemsContent(order, items, pageIndex, onMove, order) as @Composable LazyItemScope.(Int) -> Unit)
                }
                // The remembered lambda is reused until items, pageIndex or onMove changes. order
                // is not a remember key; it is read inside the lambda when the list builds its
                // rows.
                rows
            }
        )
    }
}
