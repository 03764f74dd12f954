/*
 * Returns, as a no-argument function, the YearDay at the first or the last visible item of the
 * year calendar's lazy list, looked up by that item's index in the state's q7LXm day list.
 */
package app.calendar.year;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import com.kizitonwose.calendar.compose.yearcalendar.YearCalendarState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.calendar.data.DayList;
import app.calendar.model.YearDay;

public final class YearPageLookup implements Function0 {
    // 0 = first visible item, otherwise last visible item
    public final int kind;
    public final YearCalendarState state;

    public YearPageLookup(YearCalendarState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                YearCalendarState state = this.state;
                return (YearDay) state.q7LXm.get(state.d8Rq5.getFirstVisibleItemIndex());
            }
            default: {
                YearCalendarState state = this.state;
                DayList dayList = state.q7LXm;
                // With nothing visible, lastOrNull yields null and index 0 is used, so an empty
                // layout gives the first day list entry rather than null.
                LazyListItemInfo item = CollectionsKt.lastOrNull(state.d8Rq5.getLayoutInfo().getVisibleItemsInfo());
                return (YearDay)dayList.get(item != null ? item.getIndex() : 0);
            }
        }
    }
}
