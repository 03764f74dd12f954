/*
 * Stores every argument of a TimeListContent.timeList call so the call can be repeated with the
 * same values. Each invoke takes the composer from its first argument, rebuilds the changed flags
 * from the stored word, and calls timeList again, returning Unit.
 */
package datetime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimeListWrapper implements Function2{

  public final int index;

  public final long durationMillis;

  public final int maxItems;

  public final TextStyle textStyle;

  public final long offsetMillis;

  public final SelectorStyle callback;

  public final Function1 content;

  public final int changedFlags;

  public final Modifier modifier;

  /**
   * Kept as the same list reference passed to the constructor, so later changes to that list show
   * up in the next timeList call.
   */
  public final ArrayList items;

  public TimeListWrapper(Modifier modifier, int index, long durationMillis, ArrayList items, int maxItems, TextStyle textStyle, long offsetMillis, SelectorStyle callback, Function1 content, int changedFlags) {
    this.modifier = modifier;
    this.index = index;
    this.durationMillis = durationMillis;
    this.items = items;
    this.maxItems = maxItems;
    this.textStyle = textStyle;
    this.offsetMillis = offsetMillis;
    this.callback = callback;
    this.content = content;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    // The incoming changedObject is ignored. Bit 0 is ORed into the stored flags, so a stored 2
    // becomes 3 before updateChangedFlags adjusts it.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    TimeListContent.timeList(this.modifier, this.index, this.durationMillis, this.items, this.maxItems, this.textStyle, this.offsetMillis, this.callback, this.content, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
