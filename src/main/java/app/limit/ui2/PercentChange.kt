/*
 * Relative change of two integer counts as a fraction: 120 against 100 gives 0.2, and 50 against
 * 100 gives -0.5.
 */
package app.limit.ui2

/**
 * 计算相对变化率 (current - previous) / previous
 */
fun percentChange(current: Int, previous: Int): Float {
    // A zero base cannot be divided by. Any rise from 0 is reported as 1.0 (100%), and 0 or a
    // negative current gives 0.0.
    return if (previous == 0) {
        if (current > 0) 1.0f else 0.0f
    } else {
        (current - previous - 0f) / previous
    }
}
