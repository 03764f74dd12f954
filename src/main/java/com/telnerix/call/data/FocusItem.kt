package com.telnerix.call.data

import androidx.compose.ui.graphics.Color
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.db.DatabaseHolder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * 专注会话数据实体
 */
@Entity(
    tableName = "focus_items",
    indices = [Index(value = ["createdAt"], unique = true)]
)
/**
 * The unique index on createdAt means no two stored rows may share a creation millisecond.
 */
@Serializable
data class FocusItem(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    /**
     * 专注主题/分类名称
     */
    val focusTitle: String,
    /**
     * 专注目标/备注
     */
    val note: String,
    /**
     * 账号
     */
    var account: String? = null,
    /**
     * 总计划时长
     */
    val duration: Int,
    /**
     * 开始时间戳, 可空
     */
    val startTime: Long? = null,
    /**
     * 结束时间戳, 可空
     */
    val endTime: Long? = null,
    /**
     * 是否完成
     */
    val isCompleted: Boolean = false,
    /**
     * 关联的待办事项ID
     */
    val todoId: Long? = null,
    /**
     * 关联的专注分类ID
     */
    val focusCategoryId: String? = null,
    /**
     * 专注类型 (默认 TIMER)
     */
    val focusType: String = "TIMER",
    /**
     * 创建时间
     */
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP")
    val createdAt: Long = System.currentTimeMillis(),
    /**
     * 更新时间
     */
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP")
    val updatedAt: Long = System.currentTimeMillis(),
    /**
     * 同步状态
     */
    var syncStatus: SyncStatus = SyncStatus.NEW
) {
    /**
     * 获取实际显示的颜色
     * 优先使用与 focusTitle 同名的 FocusCategory 的颜色, 否则使用默认色
     */
    fun getActualColor(): Color {
        // Kept when no category matches, its color is null, or the lookup throws.
        var colorStr = "#FF4081" // 默认颜色
        try {
            // 尝试从 FocusCategory 获取颜色
            val category = runBlocking {
                // runBlocking holds the calling thread until the query returns.
                DatabaseHolder.getDatabase().focusCategoryDao()
                    .getCategoryByName(focusTitle)
            }
            if (category?.color != null) {
                colorStr = category.color
            }
        } catch (e: Exception) {
            // The error is printed and swallowed, so the default color stays.
            e.printStackTrace()
        }
        // parseColor takes "#RRGGBB" or "#AARRGGBB"; a malformed category color throws here,
        // outside the try.
        return Color(android.graphics.Color.parseColor(colorStr))
    }
}
