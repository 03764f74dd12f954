/*
 * Defines the fixed set of countdown thresholds as singleton options, each pairing a minute count
 * with a display label. allSubObject lists every one in ascending order.
 */
package com.telnerix.call.utils

sealed class CountdownThresholdOption(override val value: Int, override val label: String) : Option<Int> {
    companion object {
        /**
         * Lazy, so the array is built on first access, once the subobjects are initialized.
         */
        val allSubObject: Array<CountdownThresholdOption> by lazy { arrayOf(Min5, Min10, Min15, Min20, Min25, Min30, Min40, Min50, Min60) }
    }
    data object Min5 : CountdownThresholdOption(5, "5分钟")
    data object Min10 : CountdownThresholdOption(10, "10分钟")
    data object Min15 : CountdownThresholdOption(15, "15分钟")
    data object Min20 : CountdownThresholdOption(20, "20分钟")
    data object Min25 : CountdownThresholdOption(25, "25分钟")
    data object Min30 : CountdownThresholdOption(30, "30分钟")
    /**
     * Above 30, the step grows from 5 to 10 minutes.
     */
    data object Min40 : CountdownThresholdOption(40, "40分钟")
    data object Min50 : CountdownThresholdOption(50, "50分钟")
    data object Min60 : CountdownThresholdOption(60, "60分钟")

}
