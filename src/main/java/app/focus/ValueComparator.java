/*
 * Orders items in descending order by a key chosen by kind. Kind 0 sorts DailyFocusRecord by date,
 * and any other kind sorts PieChartData by value.
 */
package app.focus;

import com.telnerix.call.model.PieChartData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator implements Comparator {
    public final int kind;

    public ValueComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compareValues;
        switch (this.kind) {
            case 0:
                // The arguments are swapped to reverse the order. For dates 1 and 3,
                // compareValues(3, 1) is positive, so the record dated 1 sorts after the one dated
                // 3. Because compareValues treats null as smallest, records with a null date also
                // end up last.
                return ComparisonsKt.compareValues(((DailyFocusRecord) obj2).getDate(), ((DailyFocusRecord) obj).getDate());
            default:
                compareValues = ComparisonsKt.compareValues(((PieChartData) obj2).getValue(), ((PieChartData) obj).getValue());
                return compareValues;
        }
    }
}
