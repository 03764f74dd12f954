/*
 * Builds the body of a category picker with three parts: a header holding a title and an icon
 * button, a three-column grid of category tiles, and a full-width cancel button. The tile whose id
 * equals category's id is drawn in its full color with white text, and the others are faded.
 * Tapping a tile only reports it through onSelect and leaves closing to the caller. The header
 * button calls onDismiss and then navigates to "focus_category", and the cancel button calls
 * onDismiss.
 */
package app.focus2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telnerix.call.data.FocusCategory

/**
 * 专注选择分类内容组件。
 *
 * @param categories 可选分类列表
 * @param category 当前选中的分类
 * @param onSelect 选择分类的回调
 * @param onDismiss 关闭对话框的回调
 * @param navController 导航控制器
 */
class FocusCategorySelectContent(
    private val categories: List<FocusCategory>,
    private val category: FocusCategory?,
    private val onSelect: (FocusCategory) -> Unit,
    private val onDismiss: () -> Unit,
    private val navController: NavHostController
) {
    /**
     * invoke holds no remembered state and draws only from the constructor values, so a changed
     * selection shows only when the caller builds a new instance with a new category.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SpaceBetween puts this title at the left edge and the icon button at the right.
                Text(
                    text = "选择专注类别",
                    style = MaterialTheme.typography.titleMedium
                )
                // Every tap calls onDismiss first and then navigates to the "focus_category" route.
                IconButton(
                    onClick = {
                        onDismiss()
                        navController.navigate("focus_category")
                    },
                    content = focusSelectCategoryLambda
                )
            }
            
            // 类别网格
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Tiles follow the order of categories. When category is null, category?.id is
                // null, so no tile with a non-null id is highlighted.
                items(categories) { cat ->
                    val isSelected = cat.id == category?.id
                    // A null color falls back to "#000000", opaque black. Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse, so every stored color
                    // must be in a format it accepts, such as #RRGGBB.
                    val catColor = androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(cat.color ?: "#000000"))
                    // Each tile is a 64.dp square, and because clickable comes before background
                    // the whole square takes taps. Selected tiles use catColor as is, while
                    // unselected ones use the same color at alpha 0.3.
                    Box(
                        modifier = Modifier
                            .size(64.dp)
                            .clickable { onSelect(cat) }
                            .background(
                                color = if (isSelected) catColor else catColor.copy(alpha = 0.3f),
                                shape = MaterialTheme.shapes.small
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // White text reads on the full-color selected background; on the faded
                        // background the name is drawn in catColor instead.
                        Text(
                            text = cat.name,
                            style = MaterialTheme.typography.bodySmall,
                            color = if (isSelected) androidx.compose.ui.graphics.Color.White else catColor
                        )
                    }
                }
            }
            
            // 取消按钮
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp), content = inviteDialogComposable
            )
        }
    }
}
