package app.usage;

import com.telnerix.call.model.AppUsageData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders AppUsageData by usage time from highest to lowest. Each switchId gives the same ordering.
 */
public final class AppUsageComparator implements Comparator {
    public final int switchId;

    @Override
    public final int compare(Object a, Object b) {
        switch (this.switchId) {
            case 0:
                // Comparing b before a reverses the natural order. With a = 10 and b = 30,
                // compareValues(30, 10) is positive, so b sorts first.
                return ComparisonsKt.compareValues(Long.valueOf(((AppUsageData) b).getUsageTime()), Long.valueOf(((AppUsageData) a).getUsageTime()));
            case 1:
                return ComparisonsKt.compareValues(Long.valueOf(((AppUsageData) b).getUsageTime()), Long.valueOf(((AppUsageData) a).getUsageTime()));
            case 2:
                return ComparisonsKt.compareValues(Long.valueOf(((AppUsageData) b).getUsageTime()), Long.valueOf(((AppUsageData) a).getUsageTime()));
            case 3:
                return ComparisonsKt.compareValues(Long.valueOf(((AppUsageData) b).getUsageTime()), Long.valueOf(((AppUsageData) a).getUsageTime()));
            default:
                return ComparisonsKt.compareValues(Long.valueOf(((AppUsageData) b).getUsageTime()), Long.valueOf(((AppUsageData) a).getUsageTime()));
        }
    }

    public AppUsageComparator(int i) {
        this.switchId = i;
    }
}
