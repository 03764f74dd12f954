/*
 * Orders AppInfo objects by app name using Kotlin's compareValues, which sorts a null name before
 * any non-null one. Both kind branches compare the same field, so kind does not change the result.
 */
package app.limit.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

//=================================================================
// 按应用名比较的比较器（两种模式比较同一字段）
//=================================================================
public final class SortKeyComparator implements Comparator<AppInfo> {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppInfo o1, AppInfo o2) {
        switch (kind) {
            // Uses String.compareTo, which is case-sensitive, so "Zoom" sorts before "apps".
            case 0: return ComparisonsKt.compareValues(o1.getAppName(), o2.getAppName());
            default: return ComparisonsKt.compareValues(o1.getAppName(), o2.getAppName());
        }
    }
}
