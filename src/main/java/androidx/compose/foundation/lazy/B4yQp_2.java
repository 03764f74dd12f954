/*
 * Stores the arguments of one composable call and replays it when invoked with a Composer and a
 * boxed int flag value, so one Function2 type can stand in for seven different targets. The field
 * a9fZx picks the target in invoke. The four constructors fill the same untyped fields in
 * different orders, and invoke casts each field back to the type its branch expects. A field's
 * meaning therefore depends on both the constructor used and the class id.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class B4yQp_2 implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int a9fZx;
    /**
     * Every constructor puts the Modifier here, so this is the one object field typed at
     * construction; all other object slots are cast only inside invoke.
     */
    public final Modifier B4yQp;
    public final Object c3T8v;
    public final Object Lk9Xo;
    public final boolean x2NmP;
    public final Object T5yQk;
    public final Object m3Wtz;
    public final Object Zy7Wt;
    public final Object d8Rq5;
    /**
     * Np4Zo and q7LXm carry the caller's changed and defaults bit masks as received, and every
     * branch passes them to its target just before the composer.
     */
    public final int Np4Zo;
    public final int q7LXm;

    /**
     * Used for the click-plus-content targets. Class id 2 reads colors as CardColors, decoration
     * as CardElevation and content as Function3, while any id outside 0 to 5 reads them as
     * IconButtonColors, BorderStroke and Function2. A value of the wrong type is not caught here;
     * it fails with ClassCastException only when invoke runs.
     */
    public B4yQp_2(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, Object colors, Object decoration, MutableInteractionSource interactionSource, Function content, int changed, int defaults, int classId) {
        this.a9fZx = classId;
        this.c3T8v = onClick;
        this.B4yQp = modifier;
        this.x2NmP = enabled;
        this.Lk9Xo = shape;
        this.T5yQk = colors;
        this.m3Wtz = decoration;
        this.Zy7Wt = interactionSource;
        this.d8Rq5 = content;
        this.Np4Zo = changed;
        this.q7LXm = defaults;
    }

    /**
     * Fixes the class id at 3 and uses a slot layout of its own: onClick goes to Lk9Xo, the colors
     * to Zy7Wt and the interaction source to d8Rq5, and case 3 reads them back from those same
     * slots.
     */
    public B4yQp_2(ToggleableState toggleableState, Function0 onClick, Stroke checkmarkStroke, Stroke outlineStroke, Modifier modifier, boolean enabled, CheckboxColors checkboxColors, MutableInteractionSource mutableInteractionSource, int changed, int defaults) {
        this.a9fZx = 3;
        this.c3T8v = toggleableState;
        this.Lk9Xo = onClick;
        this.T5yQk = checkmarkStroke;
        this.m3Wtz = outlineStroke;
        this.B4yQp = modifier;
        this.x2NmP = enabled;
        this.Zy7Wt = checkboxColors;
        this.d8Rq5 = mutableInteractionSource;
        this.Np4Zo = changed;
        this.q7LXm = defaults;
    }

    /**
     * Shared by the single-date and date-range targets. Class id 4 casts state to DatePickerState
     * and id 5 casts it to DateRangePickerState, so the id must match the state object passed.
     */
    public B4yQp_2(Object state, Modifier modifier, DatePickerFormatter datePickerFormatter, DatePickerColors datePickerColors, Function2 title, Function2 headline, boolean showModeToggle, FocusRequester focusRequester, int changed, int defaults, int classId) {
        this.a9fZx = classId;
        this.c3T8v = state;
        this.B4yQp = modifier;
        this.Lk9Xo = datePickerFormatter;
        this.T5yQk = datePickerColors;
        this.m3Wtz = title;
        this.Zy7Wt = headline;
        this.x2NmP = showModeToggle;
        this.d8Rq5 = focusRequester;
        this.Np4Zo = changed;
        this.q7LXm = defaults;
    }

    /**
     * Class id 0 reads arrangement and alignment as Arrangement.Vertical and Alignment.Horizontal,
     * and id 1 reads them as Arrangement.Horizontal and Alignment.Vertical. Pairing an id with
     * objects of the other axis throws ClassCastException in invoke.
     */
    public B4yQp_2(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, Object arrangement, Object alignment, FlingBehavior flingBehavior, Function1 content, int changed, int defaults, int classId) {
        this.a9fZx = classId;
        this.B4yQp = modifier;
        this.c3T8v = lazyListState;
        this.Lk9Xo = paddingValues;
        this.x2NmP = reverseLayout;
        this.T5yQk = arrangement;
        this.m3Wtz = alignment;
        this.Zy7Wt = flingBehavior;
        this.d8Rq5 = content;
        this.Np4Zo = changed;
        this.q7LXm = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.a9fZx) {
            case 0:
                int defaults = this.q7LXm;
                return LazyDslKt.Lk9Xo(this.B4yQp, (LazyListState) this.c3T8v, (PaddingValues) this.Lk9Xo, this.x2NmP, (Arrangement.Vertical) this.T5yQk, (Alignment.Horizontal) this.m3Wtz, (FlingBehavior) this.Zy7Wt, (Function1) this.d8Rq5, this.Np4Zo, defaults, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                int rowDefaults = this.q7LXm;
                return LazyDslKt.a9fZx(this.B4yQp, (LazyListState) this.c3T8v, (PaddingValues) this.Lk9Xo, this.x2NmP, (Arrangement.Horizontal) this.T5yQk, (Alignment.Vertical) this.m3Wtz, (FlingBehavior) this.Zy7Wt, (Function1) this.d8Rq5, this.Np4Zo, rowDefaults, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return CardKt.Zy7Wt((Function0) this.c3T8v, this.B4yQp, this.x2NmP, (Shape) this.Lk9Xo, (CardColors) this.T5yQk, (CardElevation) this.m3Wtz, (MutableInteractionSource) this.Zy7Wt, (Function3) this.d8Rq5, this.Np4Zo, this.q7LXm, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                Function0 onClick = (Function0) this.Lk9Xo;
                boolean enabled = this.x2NmP;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.d8Rq5;
                return CheckboxKt.c3T8v((ToggleableState) this.c3T8v, onClick, (Stroke) this.T5yQk, (Stroke) this.m3Wtz, this.B4yQp, enabled, (CheckboxColors) this.Zy7Wt, mutableInteractionSource, this.Np4Zo, this.q7LXm, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                return DatePickerKt.o5LZy((DatePickerState) this.c3T8v, this.B4yQp, (DatePickerFormatter) this.Lk9Xo, (DatePickerColors) this.T5yQk, (Function2) this.m3Wtz, (Function2) this.Zy7Wt, this.x2NmP, (FocusRequester) this.d8Rq5, this.Np4Zo, this.q7LXm, (Composer) composer, ((Integer) flags).intValue());
            case 5:
                return DateRangePickerKt.x2NmP((DateRangePickerState) this.c3T8v, this.B4yQp, (DatePickerFormatter) this.Lk9Xo, (DatePickerColors) this.T5yQk, (Function2) this.m3Wtz, (Function2) this.Zy7Wt, this.x2NmP, (FocusRequester) this.d8Rq5, this.Np4Zo, this.q7LXm, (Composer) composer, ((Integer) flags).intValue());
            // Any class id other than 0 to 5 lands here, so an unexpected id runs the icon button
            // target instead of failing.
            default:
                return IconButtonKt.n3QWt((Function0) this.c3T8v, this.B4yQp, this.x2NmP, (Shape) this.Lk9Xo, (IconButtonColors) this.T5yQk, (BorderStroke) this.m3Wtz, (MutableInteractionSource) this.Zy7Wt, (Function2) this.d8Rq5, this.Np4Zo, this.q7LXm, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
