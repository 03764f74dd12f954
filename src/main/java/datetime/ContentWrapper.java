/*
 * Stores every argument of a RangeSliderContent.rangeSlider call so the call can be repeated
 * later. Each invoke takes the composer, rebuilds the changed flags from the stored word, and
 * calls rangeSlider again with the same values.
 */
package datetime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContentWrapper implements Function2{

  public final int floatValue;

  public final int maxValue;

  public final long stepSize;

  public final SelectorStyle callback;

  public final Function1 onChange;

  public final Function4 itemContent;

  public final int changedFlags;

  public final Modifier modifier;

  public final int minValue;

  public ContentWrapper(Modifier modifier, int floatValue, int maxValue, int minValue, long stepSize, SelectorStyle callback, Function1 onChange, Function4 itemContent, int changedFlags) {
    this.modifier = modifier;
    this.floatValue = floatValue;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.stepSize = stepSize;
    this.callback = callback;
    this.onChange = onChange;
    this.itemContent = itemContent;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    // The incoming changedObject is ignored. Bit 0 is ORed into the stored flags before
    // updateChangedFlags, so a stored 6 (0b110) becomes 7 (0b111).
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    RangeSliderContent.rangeSlider(this.modifier, this.floatValue, this.maxValue, this.minValue, this.stepSize, this.callback, this.onChange, this.itemContent, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
