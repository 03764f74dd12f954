/*
 * Returns, as a no-argument function, the WeekDay at the first or the last visible item of the
 * week calendar's lazy list, looked up by that item's index in the state's Np4Zo day list.
 */
package app.calendar.week;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.calendar.data.DayList;
import app.calendar.model.WeekDay;

public final class WeekPageLookup implements Function0 {
    // 0 = first visible item, otherwise last visible item
    public final int kind;
    public final WeekCalendarState state;

    public WeekPageLookup(WeekCalendarState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WeekCalendarState state = this.state;
                return (WeekDay) state.Np4Zo.get(state.T5yQk.getFirstVisibleItemIndex());
            }
            default: {
                WeekCalendarState state = this.state;
                DayList dayList = state.Np4Zo;
                // With nothing visible, lastOrNull yields null and index 0 is used, so an empty
                // layout gives the first day list entry rather than null.
                LazyListItemInfo item = CollectionsKt.lastOrNull(state.T5yQk.getLayoutInfo().getVisibleItemsInfo());
                return (WeekDay)dayList.get(item != null ? item.getIndex() : 0);
            }
        }
    }
}
