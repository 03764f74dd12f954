/*
 * Immutable pair of float paddings, start and end, with value-based equals, hashCode and toString.
 */
package app.gesture;

public final class CollectionScrollPadding {
    public final float end;
    public final float start;

    public CollectionScrollPadding(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionScrollPadding)) {
            return false;
        }
        CollectionScrollPadding collectionScrollPadding = (CollectionScrollPadding) obj;
        // Compares with Float.compare, so NaN matches NaN and 0.0 and -0.0 count as different.
        if (Float.compare(this.start, collectionScrollPadding.start) != 0 || Float.compare(this.end, collectionScrollPadding.end) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes start*31 + end over the float hashes; both at 0.0 give 0.
        return Float.hashCode(this.end) + (Float.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CollectionScrollPadding(start=");
        sb.append(this.start);
        sb.append(", end=");
        return sb.append(this.end).append(')').toString();
    }
}
