/*
 * Holds a millisecond timestamp that starts at 0.
 */
package app.core2

/** Time of the last accepted click, for throttling repeated taps. */
class ClickThrottle {
    var lastTime = 0L
}
