package com.telnerix.call.model

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color

// 饼图中每一项的数据
data class PieChartData(
    val value: Long,
    val color: Color,
    val isShowLabel: Boolean = false,
    val label: String,
    val percentage: Float,
    val icon: Drawable? = null
)
