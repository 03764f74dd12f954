/*
 * A no-argument function that does one of two things, chosen by kind. Kind 0 calls a four-int
 * callback with values read from four MutableStates. Any other kind builds a new CalendarState
 * from the stored month, day and style values. The five Object fields are cast according to kind
 * when invoke runs, so a wrong type fails only then, with ClassCastException.
 */
package app.limit.ui;

import androidx.compose.runtime.MutableState;

import com.kizitonwose.calendar.compose.CalendarState;

import java.time.DayOfWeek;
import java.time.YearMonth;

import com.kizitonwose.calendar.core.OutDateStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

//=================================================================
// kind 0：以四个状态值调用回调；其他：创建 CalendarState
//=================================================================
public final class DeferredCalendarAction implements Function0<Object> {
    /**
     * 0 selects the callback branch. Every other value, not only 1, builds a CalendarState.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object config;

    public DeferredCalendarAction(Object primary, Object secondary, Object tertiary, Object quaternary, Object config, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.config = config;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Each state is read now and unboxed through Number, so a null value throws
            // NullPointerException. The order is secondary, tertiary, quaternary, config;
            // CardActions fills these with start, end, selected and error.
            case 0: {
                ((Function4<Integer, Integer, Integer, Integer, Unit>) this.primary).invoke(((Number) ((MutableState<?>) this.secondary).getValue()).intValue(), ((Number) ((MutableState<?>) this.tertiary).getValue()).intValue(), ((Number) ((MutableState<?>) this.quaternary).getValue()).intValue(), ((Number) ((MutableState<?>) this.config).getValue()).intValue());
                return Unit.INSTANCE;
            }
            default: {
                // A new CalendarState is built on every call and nothing is cached here. The last
                // constructor argument is always null.
                return new CalendarState((YearMonth) this.primary, (YearMonth) this.secondary, (DayOfWeek) this.tertiary, (YearMonth) this.quaternary, (OutDateStyle) this.config, null);
            }
        }
	}
}
