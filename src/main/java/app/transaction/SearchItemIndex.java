/*
 * Holds the same two immutable indices as SearchItemBodyLine, but keeps Object's identity-based
 * equals and hashCode.
 */
package app.transaction;

public final class SearchItemIndex {
   public final int indexBodyLine;
   public final int indexStartOfQuerySubString;

   public SearchItemIndex(int indexBodyLine, int indexStartOfQuerySubString) {
      this.indexBodyLine = indexBodyLine;
      this.indexStartOfQuerySubString = indexStartOfQuerySubString;
   }
}
