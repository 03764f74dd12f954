/*
 * Static helpers that append short fixed runs of line commands to a Compose PathBuilder, so icon
 * outlines can be built from repeated step, slope and corner patterns. The create methods start a
 * fresh builder with moveTo and hand it back; the append methods extend a path in progress; each
 * method that returns a List closes the subpath and yields builder.getNodes(). A usual order is
 * one create call, several appends, then one finishing call. Relative commands move from the
 * current point, while absolute ones set a coordinate outright whatever the current point is.
 */
package app.icon.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

/**
 * Path shape builder utilities for creating vector icon paths.
 * Provides static helper methods for step patterns, staircases, zigzags,
 * diagonal lines, and other geometric shapes using relative and absolute coordinates.
 */
public abstract class PathShapes {
    /**
     * The returned list holds every node added to the builder, not only these. Example: from (4,2)
     * with dx=2, dy=3, x=4 the point goes to (6,5), then (4,5), then close() joins it back to the
     * subpath start.
     */
    public static List finishLineHorizontal(PathBuilder builder, float dx, float dy, float x) {
        builder.lineToRelative(dx, dy);
        builder.horizontalLineTo(x);
        builder.close();
        return builder.getNodes();
    }

    public static void appendVerticalStep(PathBuilder builder, float y, float dx, float dy, float dy1) {
        builder.verticalLineTo(y);
        builder.lineToRelative(dx, dy);
        builder.verticalLineToRelative(dy1);
    }

    /**
     * Every leg is absolute, so the shape does not depend on the current point; the last argument,
     * though named x, sets a y.
     */
    public static void appendZigzagSquare(PathBuilder builder, float x1, float y, float x2, float x) {
        builder.horizontalLineTo(x1);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x2);
        builder.verticalLineTo(x);
    }

    /**
     * The first argument is a vertical offset and the last an absolute y: from (0,0) with 2, 5, 1
     * the point goes to (0,2), (5,2), (5,1).
     */
    public static void appendVerticalHorizontalStep(PathBuilder builder, float x, float x1, float y) {
        builder.verticalLineToRelative(x);
        builder.horizontalLineTo(x1);
        builder.verticalLineTo(y);
    }

    /**
     * Horizontal legs are relative and the vertical one absolute: from (1,1) with 3, 4, -2 the
     * point goes to (4,1), (4,4), (2,4).
     */
    public static void appendHorizontalStep(PathBuilder builder, float x1, float y, float x) {
        builder.horizontalLineToRelative(x1);
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(x);
    }

    /**
     * Three relative legs, then an absolute vertical end; the second and fourth arguments are y
     * values despite their names.
     */
    public static void appendStairStepA(PathBuilder builder, float x, float x1, float y, float x2) {
        builder.horizontalLineToRelative(x);
        builder.verticalLineToRelative(x1);
        builder.horizontalLineToRelative(y);
        builder.verticalLineTo(x2);
    }

    public static void appendStairStepB(PathBuilder builder, float x, float y, float x1, float x2) {
        builder.verticalLineToRelative(x);
        builder.horizontalLineTo(y);
        builder.verticalLineToRelative(x1);
        builder.horizontalLineToRelative(x2);
    }

    /**
     * Vertical legs are absolute, so they end on the fixed rows x1 and x2 wherever the horizontal
     * offsets lead.
     */
    public static void appendZigzagRelative(PathBuilder builder, float x, float x1, float y, float x2) {
        builder.horizontalLineToRelative(x);
        builder.verticalLineTo(x1);
        builder.horizontalLineToRelative(y);
        builder.verticalLineTo(x2);
    }

    public static void appendRelativeCornerA(PathBuilder builder, float x, float x1, float y) {
        builder.horizontalLineToRelative(x);
        builder.verticalLineToRelative(x1);
        builder.horizontalLineTo(y);
    }

    /**
     * If the four offsets sum to zero, for example 3, 2, -3, -2, the outline is a 3 by 2 rectangle
     * and close() adds no visible edge.
     */
    public static List closeRectangleRelative(PathBuilder builder, float x, float x1, float y, float x2) {
        builder.horizontalLineToRelative(x);
        builder.verticalLineToRelative(x1);
        builder.horizontalLineToRelative(y);
        builder.verticalLineToRelative(x2);
        builder.close();
        return builder.getNodes();
    }

    public static void appendVerticalBar(PathBuilder builder, float x, float y, float x1) {
        builder.verticalLineTo(x);
        builder.horizontalLineTo(y);
        builder.verticalLineToRelative(x1);
    }

    /**
     * Starts at the absolute point (dx, x1) despite the names; callers keep drawing on the
     * returned builder.
     */
    public static PathBuilder createStepPath(float dx, float x1, float y, float x2, float x3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(dx, x1);
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(x2);
        builder.verticalLineToRelative(x3);
        return builder;
    }

    public static PathBuilder createLinePath(float x, float y, float dx, float dy, float x1) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.lineToRelative(dx, dy);
        builder.horizontalLineTo(x1);
        return builder;
    }

    /**
     * The diagonal goes to the absolute point (x1, y1), so its slope depends on the start point.
     */
    public static PathBuilder createDiagonalPath(float x, float y, float x1, float y1, float x2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.lineTo(x1, y1);
        builder.horizontalLineToRelative(x2);
        return builder;
    }

    public static void appendStepDown(PathBuilder builder, float x, float dx, float y, float x1) {
        builder.horizontalLineToRelative(x);
        builder.verticalLineToRelative(dx);
        builder.horizontalLineTo(y);
        builder.verticalLineToRelative(x1);
    }

    public static List closeStepCycle(PathBuilder builder, float x, float dx, float y, float x1) {
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dx);
        builder.horizontalLineToRelative(y);
        builder.verticalLineTo(x1);
        builder.close();
        return builder.getNodes();
    }

    /**
     * The final lineTo is absolute, so close() then draws from (dx, dy) back to the subpath start.
     */
    public static List closeDiagonalCycle(PathBuilder builder, float y, float x, float dx, float dy) {
        builder.verticalLineToRelative(y);
        builder.horizontalLineToRelative(x);
        builder.lineTo(dx, dy);
        builder.close();
        return builder.getNodes();
    }

    /**
     * close() comes before moveTo, so the vertical line to dy begins a new subpath at (x, y) and
     * is not joined to the old outline.
     */
    public static void closeAndRestart(PathBuilder builder, float dx, float x, float y, float dy) {
        builder.horizontalLineTo(dx);
        builder.close();
        builder.moveTo(x, y);
        builder.verticalLineTo(dy);
    }

    public static PathBuilder createVerticalThenDiagonal(float x, float y, float x1, float dx, float dy) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineTo(x1);
        builder.lineTo(dx, dy);
        return builder;
    }

    /**
     * The earlier shape is closed first; the vertical offset y and the absolute x1 then draw from
     * (dx, x) as a separate subpath.
     */
    public static void restartAndStep(PathBuilder builder, float dx, float x, float y, float x1) {
        builder.close();
        builder.moveTo(dx, x);
        builder.verticalLineToRelative(y);
        builder.horizontalLineTo(x1);
    }

    public static void appendRelativeSlope(PathBuilder builder, float dx, float x, float y, float dy) {
        builder.horizontalLineTo(dx);
        builder.verticalLineToRelative(x);
        builder.lineToRelative(y, dy);
    }

    public static void appendStairStepC(PathBuilder builder, float dx, float x, float dy, float x1) {
        builder.horizontalLineTo(dx);
        builder.verticalLineToRelative(x);
        builder.horizontalLineToRelative(dy);
        builder.verticalLineTo(x1);
    }

    public static void appendSlopeStep(PathBuilder builder, float x, float dx, float y, float x1) {
        builder.horizontalLineToRelative(x);
        builder.lineToRelative(dx, y);
        builder.horizontalLineTo(x1);
    }

    /**
     * Closes without returning nodes, so the caller can add more subpaths before reading getNodes
     * itself.
     */
    public static void closeRelativeSquare(PathBuilder builder, float x, float x1, float y, float x2) {
        builder.verticalLineToRelative(x);
        builder.horizontalLineToRelative(x1);
        builder.verticalLineToRelative(y);
        builder.horizontalLineToRelative(x2);
        builder.close();
    }

    public static void appendSlopeDown(PathBuilder builder, float x, float x1, float dx, float y) {
        builder.verticalLineToRelative(x);
        builder.lineToRelative(x1, dx);
        builder.verticalLineTo(y);
    }

    /**
     * Also closes without returning nodes; the corner ends on absolute y then x before joining the
     * subpath start.
     */
    public static void closeSlopeCorner(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineTo(x);
        builder.horizontalLineTo(y);
        builder.close();
    }

    public static List closeSlopeLoop(PathBuilder builder, float x, float dx, float dy, float y) {
        builder.horizontalLineToRelative(x);
        builder.lineToRelative(dx, dy);
        builder.horizontalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    public static void appendRelativeTriple(PathBuilder builder, float x, float x1, float dx, float dy) {
        builder.lineToRelative(x, x1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
    }

    public static void appendTerraceStep(PathBuilder builder, float dx, float dy, float x, float x1) {
        builder.horizontalLineTo(dx);
        builder.verticalLineTo(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(x1);
    }

    /**
     * Same start as createStepPath except that the horizontal leg to y is absolute.
     */
    public static PathBuilder createTerracePath(float dx, float dy, float x, float y, float x1) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(dx, dy);
        builder.verticalLineTo(x);
        builder.horizontalLineTo(y);
        builder.verticalLineToRelative(x1);
        return builder;
    }
}
