/*
 * Stores every argument of either a date picker call or a time picker call so the call can be
 * repeated. On each invoke, kind picks the branch. The untyped fields are cast to that branch's
 * types, both flag words are rebuilt, and the call goes to ButtonContentLambdas.datePicker or
 * TimePickerContent.timePicker.
 */
package datetime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class PickerContent implements Function2{

  // 0 restarts the date variant, any other value the time variant
  public final int kind;

  public final Modifier modifier;

  /**
   * Holds a LocalDate when kind is 0 and a LocalTime otherwise. startValue and endValue follow the
   * same rule, so a value that does not match kind makes the casts in invoke throw
   * ClassCastException.
   */
  public final Object value;

  public final Object startValue;

  public final Object endValue;

  /**
   * Must be an IntRange for the date branch and a TimeFormat for the time branch.
   */
  public final Object rangeOrFormat;

  public final long durationMillis;

  public final int maxItems;

  public final TextStyle textStyle;

  public final long offsetMillis;

  public final SelectorStyle callback;

  /**
   * Cast to Function1 as the date change callback and to Function2 as the time change callback, so
   * its arity must match kind.
   */
  public final Function content;

  public final int stateFlags;

  public final int stateFlags2;

  public PickerContent(Modifier modifier, Object value, Object startValue, Object endValue, Object rangeOrFormat, long durationMillis, int maxItems, TextStyle textStyle, long offsetMillis, SelectorStyle callback, Function content, int stateFlags, int stateFlags2, int kind) {

    this.kind = kind;
    this.modifier = modifier;
    this.value = value;
    this.startValue = startValue;
    this.endValue = endValue;
    this.rangeOrFormat = rangeOrFormat;
    this.durationMillis = durationMillis;
    this.maxItems = maxItems;
    this.textStyle = textStyle;
    this.offsetMillis = offsetMillis;
    this.callback = callback;
    this.content = content;
    this.stateFlags = stateFlags;
    this.stateFlags2 = stateFlags2;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    // The changedObject argument is ignored, and both branches build their flags only from the
    // stored words.
    switch (this.kind) {
      case 0:
        {
          LocalDate date = (LocalDate) this.value;
          LocalDate startDate = (LocalDate) this.startValue;
          LocalDate endDate = (LocalDate) this.endValue;
          IntRange yearRange = (IntRange) this.rangeOrFormat;
          Function1 onDateChange = (Function1) this.content;
          Composer composer = (Composer) composerObject;
          // Only the first flag word gets bit 0 ORed in, so stateFlags 4 becomes 5 before
          // updateChangedFlags. stateFlags2 is passed through updateChangedFlags without that bit.
          int updated = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags | 1);
          int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags2);
          ButtonContentLambdas.datePicker(this.modifier, date, startDate, endDate, yearRange, this.durationMillis, this.maxItems, this.textStyle, this.offsetMillis, this.callback, onDateChange, composer, updated, updated2);
          return Unit.INSTANCE;
        }
      default:
        {
          LocalTime time = (LocalTime) this.value;
          LocalTime startTime = (LocalTime) this.startValue;
          LocalTime endTime = (LocalTime) this.endValue;
          TimeFormat timeFormat = (TimeFormat) this.rangeOrFormat;
          Function2 onTimeChange = (Function2) this.content;
          Composer composer = (Composer) composerObject;
          // Same flag handling as the date branch: bit 0 is added to the first word only.
          int updated = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags | 1);
          int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags2);
          TimePickerContent.timePicker(this.modifier, time, startTime, endTime, timeFormat, this.durationMillis, this.maxItems, this.textStyle, this.offsetMillis, this.callback, onTimeChange, composer, updated, updated2);
          return Unit.INSTANCE;
        }
    }
  }
}
