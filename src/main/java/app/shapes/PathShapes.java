/*
 * Provides static helpers that each run a fixed sequence of Compose PathBuilder commands, so
 * vector drawing code can start, extend or finish a path in one call. The build methods create a
 * builder and moveTo the first point, the append methods continue a builder the caller holds, and
 * the finish methods and buildClosedPathNodes close the subpath and return the builder's node
 * list. The appendCloseMove methods end one subpath and start the next at a new point. The
 * parameter names do not say which values are absolute and which are relative, so each call must
 * be matched against its command order. A few unrelated helpers write log lines, fill a
 * SparseArray and compare navigation destination types.
 */
package app.shapes;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.lorradex.fe.NavEntry;

import java.util.List;
import java.util.Map;

import okio.Path;

import app.limit.ui2.AppLogger;

public abstract class PathShapes {
   /**
    * Traces the points absolutely: arguments (0, 0, 10, 10, 20) go from (0,0) to (10,0) and then
    * to (10,20).
    */
   public static PathBuilder buildMoveHorizontalLine(float x0, float y0, float x, float x1, float y1) {
      PathBuilder pathBuilder = new PathBuilder();
      pathBuilder.moveTo(x0, y0);
      pathBuilder.horizontalLineTo(x);
      pathBuilder.lineTo(x1, y1);
      return pathBuilder;
   }

   /**
    * The prefix and message are joined with no separator. A null prefix makes the StringBuilder
    * constructor throw, while a null message is logged as "null".
    */
   public static void logMessage(String prefix, String message) {
      AppLogger.log(new StringBuilder(prefix).append(message).toString());
   }

   /**
    * The last point (x2, y2) is absolute, and close draws back to the subpath's start.
    */
   public static void appendHorizontalLineAndClose(PathBuilder builder, float x, float x2, float y2) {
      builder.horizontalLineTo(x);
      builder.lineTo(x2, y2);
      builder.close();
   }

   public static String concatPath(Path path, String prefix) {
      return new StringBuilder(prefix).append(path).toString();
   }

   /**
    * If key1 equals key2, value2 replaces value1.
    */
   public static void putSparseEntries(int value1, SparseArray target, int key1, int value2, int key2) {
      target.put(key1, value1);
      target.put(key2, value2);
   }

   /**
    * Despite its name, x1 is an absolute y target and x2 is an absolute x target.
    */
   public static void appendCloseMoveVertical(PathBuilder builder, float x, float y, float x1, float x2) {
      builder.close();
      builder.moveTo(x, y);
      builder.verticalLineTo(x1);
      builder.horizontalLineTo(x2);
   }

   /**
    * Mixes relative and absolute moves: x and x2 are dx, y is an absolute y and y2 is a dy. From
    * (1,1), the arguments (4, 5, -2, 3) reach (5,1), (5,5), (3,5) and then (3,8).
    */
   public static void appendRelativeZigzag(PathBuilder builder, float x, float y, float x2, float y2) {
      builder.horizontalLineToRelative(x);
      builder.verticalLineTo(y);
      builder.horizontalLineToRelative(x2);
      builder.verticalLineToRelative(y2);
   }

   /**
    * Draws only straight lines: x is a dx, y is an absolute y, and (x2, y2) is a relative offset.
    */
   public static void appendHorizontalVerticalCurve(PathBuilder builder, float x, float y, float x2, float y2) {
      builder.horizontalLineToRelative(x);
      builder.verticalLineTo(y);
      builder.lineToRelative(x2, y2);
   }

   /**
    * Every step is relative, so the arguments (w, h, -w, -h) outline a w by h rectangle.
    */
   public static void appendClosedRelativeRect(PathBuilder builder, float x, float y, float x2, float y2) {
      builder.horizontalLineToRelative(x);
      builder.verticalLineToRelative(y);
      builder.horizontalLineToRelative(x2);
      builder.verticalLineToRelative(y2);
      builder.close();
   }

   /**
    * Here x is a relative vertical distance, and (x2, y) is an absolute point.
    */
   public static void appendVerticalRelativeLineAndClose(PathBuilder builder, float x, float x2, float y) {
      builder.verticalLineToRelative(x);
      builder.lineTo(x2, y);
      builder.close();
   }

   public static void appendCloseMoveHorizontal(PathBuilder builder, float x, float y, float x1) {
      builder.close();
      builder.moveTo(x, y);
      builder.horizontalLineTo(x1);
   }

   /**
    * The first two steps are relative, and x2 is an absolute x.
    */
   public static void appendRelativeRectOpen(PathBuilder builder, float x, float y, float x2) {
      builder.horizontalLineToRelative(x);
      builder.verticalLineToRelative(y);
      builder.horizontalLineTo(x2);
      builder.close();
   }

   /**
    * Here x is a dy and y is an absolute x; call this last, because it closes the path and returns
    * the nodes.
    */
   public static List finishVerticalPath(PathBuilder builder, float x, float y) {
      builder.verticalLineToRelative(x);
      builder.horizontalLineTo(y);
      builder.close();
      return builder.getNodes();
   }

   public static PathBuilder buildMoveHorizontalVertical(float x, float y, float x1, float y1) {
      PathBuilder pathBuilder = new PathBuilder();
      pathBuilder.moveTo(x, y);
      pathBuilder.horizontalLineTo(x1);
      pathBuilder.verticalLineTo(y1);
      return pathBuilder;
   }

   /**
    * x and x2 are absolute x values, and y and y2 are dy steps.
    */
   public static void appendHorizontalVerticalStep(PathBuilder builder, float x, float y, float x2, float y2) {
      builder.horizontalLineTo(x);
      builder.verticalLineToRelative(y);
      builder.horizontalLineTo(x2);
      builder.verticalLineToRelative(y2);
   }

   /**
    * Only value goes to the log; result is returned unchanged and boxed, so the helper can log
    * inside an expression.
    */
   public static Integer logIntValue(int value, int result, String prefix) {
      AppLogger.log(new StringBuilder(prefix).append(value).toString());
      return result;
   }

   /**
    * Here x is a dx, and (x2, y) is a relative offset.
    */
   public static List finishRelativeLinePath(PathBuilder builder, float x, float x2, float y) {
      builder.horizontalLineToRelative(x);
      builder.lineToRelative(x2, y);
      builder.close();
      return builder.getNodes();
   }

   /**
    * Despite its name, this also closes the subpath; (x2, y2) is absolute.
    */
   public static void appendVerticalRelativeLine(PathBuilder builder, float x, float y, float x2, float y2) {
      builder.verticalLineToRelative(x);
      builder.horizontalLineToRelative(y);
      builder.lineTo(x2, y2);
      builder.close();
   }

   public static void appendCloseMoveVerticalLine(PathBuilder builder, float x, float y, float y2) {
      builder.close();
      builder.moveTo(x, y);
      builder.verticalLineTo(y2);
   }

   /**
    * Here x is a dx, y is an absolute y, x2 is an absolute x and y2 is a dy.
    */
   public static void appendZigzagStep(PathBuilder builder, float x, float y, float x2, float y2) {
      builder.horizontalLineToRelative(x);
      builder.verticalLineTo(y);
      builder.horizontalLineTo(x2);
      builder.verticalLineToRelative(y2);
   }

   /**
    * A null Boolean is logged as "null".
    */
   public static void logBooleanValue(String prefix, Boolean isDebug) {
      AppLogger.log(new StringBuilder(prefix).append(isDebug).toString());
   }

   /**
    * Despite its name, x is a dy, y is a dx and y1 is a dy, all relative to the start point.
    */
   public static PathBuilder buildMoveRelativeSquare(float x0, float y0, float x, float y, float y1) {
      PathBuilder pathBuilder = new PathBuilder();
      pathBuilder.moveTo(x0, y0);
      pathBuilder.verticalLineToRelative(x);
      pathBuilder.horizontalLineToRelative(y);
      pathBuilder.verticalLineToRelative(y1);
      return pathBuilder;
   }

   public static PathBuilder buildMoveHorizontalPath(float x0, float y0, float x, float y1, float y2) {
      PathBuilder pathBuilder = new PathBuilder();
      pathBuilder.moveTo(x0, y0);
      pathBuilder.horizontalLineToRelative(x);
      pathBuilder.verticalLineTo(y1);
      pathBuilder.horizontalLineTo(y2);
      return pathBuilder;
   }

   /**
    * Here x, y and y2 are absolute, and only x2 is relative.
    */
   public static void appendClosedStepPath(PathBuilder builder, float x, float y, float x2, float y2) {
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      builder.horizontalLineToRelative(x2);
      builder.verticalLineTo(y2);
      builder.close();
   }

   public static void logMapValue(String prefix, Map hashMap) {
      AppLogger.log(new StringBuilder(prefix).append(hashMap).toString());
   }

   /**
    * Here (x, x2) is a relative offset and y is a dx.
    */
   public static void appendRelativeLineClose(PathBuilder builder, float x, float x2, float y) {
      builder.lineToRelative(x, x2);
      builder.horizontalLineToRelative(y);
      builder.close();
   }

   /**
    * Here x and y are absolute, and x2 and y2 are relative.
    */
   public static void appendStepPath(PathBuilder builder, float x, float y, float x2, float y2) {
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      builder.horizontalLineToRelative(x2);
      builder.verticalLineToRelative(y2);
   }

   /**
    * TextUtils.equals treats two nulls as equal, so a null type matches a destination whose type
    * is null.
    */
   public static boolean hasMatchingType(NavEntry entry, String type) {
      return TextUtils.equals(entry.destination().getType(), type);
   }

   /**
    * Builds one complete closed subpath: arguments (0, 0, 4, 4, 0) give (0,0), (4,0), (4,4), (0,4)
    * and then close.
    */
   public static List buildClosedPathNodes(float x0, float y0, float x, float y, float y1) {
      PathBuilder pathBuilder = new PathBuilder();
      pathBuilder.moveTo(x0, y0);
      pathBuilder.horizontalLineToRelative(x);
      pathBuilder.verticalLineToRelative(y);
      pathBuilder.horizontalLineTo(y1);
      pathBuilder.close();
      return pathBuilder.getNodes();
   }

   /**
    * Here x is a dx, and (y, y2) is an absolute point.
    */
   public static List finishRelativeLineNodes(PathBuilder builder, float x, float y, float y2) {
      builder.horizontalLineToRelative(x);
      builder.lineTo(y, y2);
      builder.close();
      return builder.getNodes();
   }

}
