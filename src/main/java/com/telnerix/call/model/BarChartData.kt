/*
 * One chart bar, and since yValue is mutable it can change after construction.
 */
package com.telnerix.call.model

data class BarChartData(
    val xValue: Int = 0,
    var yValue: Float = 0f,
    val label: String? = null,
    val bottomLabel: String? = null,
    val showBottomLabel: Boolean = true
)
