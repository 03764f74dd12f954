/*
 * Immutable pair of float offsets, start and end, compared by value with Float.compare.
 */
package app.gesture;

public final class ScrollAreaOffsets {
    public final float end;
    public final float start;

    public ScrollAreaOffsets(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollAreaOffsets)) {
            return false;
        }
        ScrollAreaOffsets scrollAreaOffsets = (ScrollAreaOffsets) obj;
        // Float.compare makes NaN equal NaN and separates 0.0 from -0.0, in line with
        // Float.hashCode.
        if (Float.compare(this.start, scrollAreaOffsets.start) != 0 || Float.compare(this.end, scrollAreaOffsets.end) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes start*31 + end over the float hashes; start 0.0 and end 0.0 give 0.
        return Float.hashCode(this.end) + (Float.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScrollAreaOffsets(start=");
        sb.append(this.start);
        sb.append(", end=");
        // The builder, end and the closing bracket are handed to a helper in androidx.collection,
        // and its string is returned.
        return androidx.collection.a9fZx_2.W9yXt(sb, this.end, ')');
    }
}
