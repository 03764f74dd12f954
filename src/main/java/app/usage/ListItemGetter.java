/*
 * Holds a list and an index callback that looks up the given position each time it is called.
 */
package app.usage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int switchId;
    public final List list$inlined;

    /**
     * switchId only chooses a branch, and every branch behaves the same way.
     */
    public ListItemGetter(List list, int i) {
        this.switchId = i;
        this.list$inlined = list;
    }

    /**
     * The argument must be a Number. Anything else throws ClassCastException when it is cast.
     */
    @Override
    public final Object invoke(Object num) {
        switch (this.switchId) {
            case 0: {
                int index = ((Number) num).intValue();
                // The element is fetched and then discarded, so the call only checks that the
                // index is in range. For a three-item list, an index of 2 passes and an index of 3
                // throws IndexOutOfBoundsException.
                this.list$inlined.get(index);
                break;
            }
            case 1: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 2: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 3: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 4: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 5: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 6: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 7: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 8: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 9: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 10: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 11: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            case 12: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
            // Ids 13 and above, or negative ids, take this branch and behave the same as the
            // others.
            default: {
                int index = ((Number) num).intValue();
                this.list$inlined.get(index);
                break;
            }
        }
        // Every index that passes the check returns null, whichever branch ran.
        return null;
    }
}
