/*
 * Mutable long holder compared by value, with a fixed interval of 500 that shows in hashCode and
 * toString but not in equals.
 */
package app.core2;

public final class ThrottleTimer {
    /**
     * Public and mutable, so changing it after storing the instance in a hashed collection changes
     * its hash.
     */
    public long value;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThrottleTimer)) {
            return false;
        }
        ThrottleTimer throttleTimer = (ThrottleTimer) o;
        return this.value == throttleTimer.value;
    }

    @Override
    public final int hashCode() {
        // The interval is fixed at 500 and still takes part in the hash.
        int m = Long.hashCode(500L) * 31;
        // For value 0 the hash is 500 * 31 + 0 = 15500.
        return Long.hashCode(this.value) + m;
    }

    @Override
    public final String toString() {
        return "ThrottleTimer(interval=500, value=" + this.value + ")";
    }
}
