/*
 * Finds a vertical band of rows that each contain the same horizontal stripe pattern in a bit
 * matrix, and returns the band's four corner points. locatePatterns probes rows with findRun,
 * walks up to the band's top, then follows the band downward while each row's edges stay near the
 * previous row's. findRun scores a sliding window of stripe widths with computeVariance. One
 * stripeSizes buffer is reused by every findRun call within a search, so each call clears it
 * first.
 */
package app.finder;

import app.point.ResultPoint;

import app.matrix.BitMatrix;

import java.util.Arrays;

public abstract class PatternLocator {

    /**
     * Largest column shift, in pixels, allowed between the edges of consecutive rows while the
     * band is followed downward.
     */
    private static final int APPROX_EDGE_SIZE = 5;
    /**
     * Consecutive unmatched rows tolerated while following the band; the 27th miss in a row ends
     * the search.
     */
    private static final int MAX_SKEW_OFFSET = 25;
    private static final float MAX_VARIATION = 0.42F;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.8F;
    public static final int[] edgeA = {0, 4, 1, 5};
    public static final int[] edgeB = {6, 2, 7, 3};
    public static final int[] startPattern = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] finderPattern = {7, 1, 1, 3, 1, 1, 1, 2, 1};
    public static final int[] rotationDegrees = {0, 180, 270, 90};

  // Searches downwards from startRow for the pattern, then follows it to find
  // its first and last rows. All points are null if it spans fewer than skipRow rows.
  public static ResultPoint[] locatePatterns(BitMatrix matrix,
                                             int maxRow,
                                             int minWidth,
                                             int startRow,
                                             int startCol,
                                             int skipRow,
                                             int[] patternSpec) {
    ResultPoint[] outputPoints = new ResultPoint[4];
    int offset = startRow;
    boolean foundPattern = false;
    int[] stripeSizes = new int[patternSpec.length];
    // Probes only every fifth row, so the first hit can lie below the band's true top; the upward
    // walk that follows corrects for this.
    while (offset < maxRow) {
      int[] bounds = findRun(matrix, startCol, offset, minWidth, patternSpec, stripeSizes);
      if (bounds != null) {
        foundPattern = true;
        int[] lastBounds = bounds;
        while (offset > 0) {
          int[] newBounds = findRun(matrix, startCol, --offset, minWidth, patternSpec, stripeSizes);
          if (newBounds != null) {
            lastBounds = newBounds;
          } else {
            offset++;
            break;
          }
        }
        // offset is now the highest row that still matched, because the row that failed was
        // stepped back over.
        outputPoints[0] = new ResultPoint(lastBounds[0], offset);
        outputPoints[1] = new ResultPoint(lastBounds[1], offset);
        break;
      }
      offset += 5;
    }
    int middleJump = offset + 1;
    if (foundPattern) {
      int[] x0Bounds = {(int) outputPoints[0].x, (int) outputPoints[1].x};
      int skipped = 0;
      while (middleJump < maxRow) {
        // Each row is searched from the previous row's left edge, so the band may drift gradually
        // sideways.
        int[] newBounds = findRun(matrix, x0Bounds[0], middleJump, minWidth, patternSpec, stripeSizes);
        if (newBounds != null &&
            Math.abs(x0Bounds[0] - newBounds[0]) < APPROX_EDGE_SIZE &&
            Math.abs(x0Bounds[1] - newBounds[1]) < APPROX_EDGE_SIZE) {
          x0Bounds = newBounds;
          middleJump++;
          skipped = 0;
        } else {
          if (skipped > MAX_SKEW_OFFSET) {
            break;
          }
          skipped++;
          middleJump++;
        }
      }
      // Rewinds to the last accepted row: if that row was r, middleJump is r + 1 + skipped here,
      // so subtracting skipped + 1 leaves r.
      middleJump -= skipped + 1;
      outputPoints[2] = new ResultPoint(x0Bounds[0], middleJump);
      outputPoints[3] = new ResultPoint(x0Bounds[1], middleJump);
    }
    // The span runs from the top row to the last accepted row, so a band matching on rows 10 to 40
    // has a span of 30.
    if (middleJump - offset < skipRow) {
      Arrays.fill(outputPoints, null);
    }
    return outputPoints;
  }

  // Looks for the stripe pattern in one row; returns its start and end columns, or null.
  public static int[] findRun(BitMatrix source, int leftEdged, int row,
                              int right, int[] pattern, int[] stripeSizes) {
    Arrays.fill(stripeSizes, 0, stripeSizes.length, 0);
    // Step left over at most three set pixels to reach the start of the stripe.
    int drift = 0;
    while (source.get(leftEdged, row) && leftEdged > 0 && drift++ < 3) {
      leftEdged--;
    }
    // Stripes alternate, beginning with a set run; if the first scanned pixel is unset, stripe 0
    // keeps width 0 and counting starts at stripe 1.
    int currentStripe = 0;
    int first = leftEdged;
    int endStripe = pattern.length - 1;
    boolean isWhite = false;
    while (leftEdged < right) {
      if (source.get(leftEdged, row) ^ isWhite) {
        stripeSizes[currentStripe]++;
      } else {
        if (currentStripe == endStripe) {
          if (computeVariance(stripeSizes, pattern) < MAX_VARIATION) {
            // The end returned here is the first column after the run.
            return new int[]{first, leftEdged};
          }
          // On a mismatch the window slides by two stripes, so stripe 0 is again a set run and
          // first moves past the dropped widths; the pixel just read then starts stripe endStripe
          // - 1.
          first += stripeSizes[0] + stripeSizes[1];
          System.arraycopy(stripeSizes, 2, stripeSizes, 0, currentStripe - 1);
          stripeSizes[currentStripe - 1] = 0;
          stripeSizes[currentStripe] = 0;
          currentStripe--;
        } else {
          currentStripe++;
        }
        stripeSizes[currentStripe] = 1;
        isWhite = !isWhite;
      }
      leftEdged++;
    }
    if (currentStripe == endStripe) {
      if (computeVariance(stripeSizes, pattern) < MAX_VARIATION) {
        // At the row limit the end is the last scanned column, right - 1.
        return new int[]{first, leftEdged - 1};
      }
    }
    return null;
  }

  // Relative difference between measured stripe widths and the scaled pattern;
  // infinity when the run is too short or a single stripe is too far off.
  public static float computeVariance(int[] spaces, int[] pattern) {
    int numSpaces = spaces.length;
    int spacesSize = 0;
    int patternSize = 0;
    for (int i = 0; i < numSpaces; i++) {
      spacesSize += spaces[i];
      patternSize += pattern[i];
    }
    // Fewer pixels than pattern units would mean a module narrower than one pixel, so the run is
    // rejected.
    if (spacesSize < patternSize) {
      return Float.POSITIVE_INFINITY;
    }
    float multiplier = (float) spacesSize / patternSize;
    float cumulatedMax = 0;
    float maxIndividualVariance = MAX_INDIVIDUAL_VARIANCE * multiplier;
    for (int i = 0; i < numSpaces; i++) {
      int space = spaces[i];
      float scaledPattern = pattern[i] * multiplier;
      float variance = space > scaledPattern ? space - scaledPattern : scaledPattern - space;
      if (variance > maxIndividualVariance) {
        return Float.POSITIVE_INFINITY;
      }
      cumulatedMax += variance;
    }
    // Example: pattern {2,1,1} with widths {4,2,3} gives multiplier 2.25, a per-stripe limit of
    // 1.8, deviations 0.5, 0.25 and 0.75, and a result of 1.5 / 9 ≈ 0.17, under MAX_VARIATION.
    return cumulatedMax / spacesSize;
  }
}
