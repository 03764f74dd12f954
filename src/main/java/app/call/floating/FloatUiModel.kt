/*
 * Immutable value holding a package name, its usage total today and three countdown times.
 */
package app.call.floating

data class FloatUiModel(

    val currentPackage: String,
    val appTodayTotalUsageTime: Long,
    val currentAppCountDownTime: Long,
    val continuousLimitCountDownTime: Long,
    val dailyLimitCountDownTime: Long

)
