package kotlin.ranges

import androidx.compose.ui.unit.Dp

/**
 * Coerces the value to be at least the specified minimum value in Dp.
 */
fun B4yQp(dp: Dp, min: Dp): Comparable<*> {
    if (dp < min) return min
    return dp
}

/**
 * Coerces the value to be within the specified range.
 */
fun Lk9Xo(value: Int, range: IntRange): Int {
    // Throws IllegalArgumentException when range is empty.
    return value.coerceIn(range)
}

/**
 * Creates a progression of integers with a specific step size.
 */
fun Np4Zo(step: Int, range: IntRange): IntProgression {
    // Throws IllegalArgumentException unless step is positive; 0..10 with step 3 yields 0, 3, 6,
    // 9.
    return range step step
}

/**
 * Coerces the value to be within the specified range.
 */
fun Zy7Wt(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<*> {
    return value.coerceIn(range)
}

/**
 * Coerces value to at least 0.0 (non-negative).
 */
fun a9fZx(value: Double): Double {
    // NaN fails the comparison and is returned unchanged.
    if (value < 0.0) return 0.0
    return value
}

/**
 * Coerces the value to be at most the specified maximum value in Dp.
 */
fun c3T8v(dp: Dp, max: Dp): Comparable<*> {
    if (dp > max) return max
    return dp
}

/**
 * Returns a progression in reverse order.
 */
fun d8Rq5(range: IntRange): IntProgression {
    // Walks from range.last down to range.first. An empty range such as 5..1 yields an empty
    // progression, not 5 down to 1.
    return IntProgression.fromClosedRange(
        rangeStart = range.last,
        rangeEnd = range.first,
        step = -1
    )
}

/**
 * Coerces the value to be within the specified range.
 */
fun x2NmP(value: Long, range: LongRange): Long {
    return value.coerceIn(range)
}
