/*
 * Immutable value holder of four float paddings: start, end, top and bottom. It has value-based
 * equals, hashCode and toString.
 */
package app.gesture;

public final class AbsolutePixelPadding {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    /**
     * Arguments go in the order start, end, top, bottom, not clockwise, so callers must keep that
     * order.
     */
    public AbsolutePixelPadding(float start, float end, float top, float bottom) {
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsolutePixelPadding)) {
            return false;
        }
        AbsolutePixelPadding absolutePixelPadding = (AbsolutePixelPadding) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.start, absolutePixelPadding.start) != 0 || Float.compare(this.end, absolutePixelPadding.end) != 0 || Float.compare(this.top, absolutePixelPadding.top) != 0 || Float.compare(this.bottom, absolutePixelPadding.bottom) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals ((start*31 + end)*31 + top)*31 + bottom over the float hashes; all four at 0.0
        // give 0.
        return Float.hashCode(this.bottom) + (((Float.hashCode(this.start) * 31 + Float.hashCode(this.end)) * 31 + Float.hashCode(this.top)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AbsolutePixelPadding(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return sb.append(this.bottom).append(')').toString();
    }
}
