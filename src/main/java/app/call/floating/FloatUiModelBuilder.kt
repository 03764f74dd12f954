/*
 * Builds a FloatUiModel by passing each argument unchanged to the matching constructor field; it
 * is marked suspend but never suspends, so callers still need a coroutine.
 */
package app.call.floating

suspend fun floatUiModelBuilder(
    currentPackage: String,
    appTodayTotalUsageTime: Long,
    currentAppCountDownTime: Long,
    continuousLimitCountDownTime: Long,
    dailyLimitCountDownTime: Long
): FloatUiModel {
    return FloatUiModel(
        currentPackage = currentPackage,
        appTodayTotalUsageTime = appTodayTotalUsageTime,
        currentAppCountDownTime = currentAppCountDownTime,
        continuousLimitCountDownTime = continuousLimitCountDownTime,
        dailyLimitCountDownTime = dailyLimitCountDownTime
    )
}
