/*
 * Immutable value pairing a body-line index with the offset where a query substring starts. Two
 * instances are equal exactly when both numbers match.
 */
package app.transaction;

public final class SearchItemBodyLine {
   public final int indexBodyLine;
   public final int indexStartOfQuerySubString;

   public SearchItemBodyLine(int indexBodyLine, int indexStartOfQuerySubString) {
      this.indexBodyLine = indexBodyLine;
      this.indexStartOfQuerySubString = indexStartOfQuerySubString;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchItemBodyLine)) {
         return false;
      } else {
         SearchItemBodyLine line = (SearchItemBodyLine)other;
         if (this.indexBodyLine != line.indexBodyLine) {
            return false;
         } else {
            return this.indexStartOfQuerySubString == line.indexStartOfQuerySubString;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.indexStartOfQuerySubString) + Integer.hashCode(this.indexBodyLine) * 31;
   }

   @Override
   public final String toString() {
      return androidx.appcompat.graphics.drawable.a9fZx_2.x2NmP(this.indexBodyLine, this.indexStartOfQuerySubString, "SearchItemBodyLine(indexBodyLine=", ", indexStartOfQuerySubString=", ")");
   }
}
