/*
 * Stores the arguments of one of four composable calls and replays the chosen one when invoked
 * with a Composer and boxed int flags. Three constructors fill the same untyped slots. One serves
 * the two LazyDslKt calls selected by class id 0 or 1, one is fixed at id 2 for
 * IconButtonKt.F8oLp, and one is fixed at id 3 for AdUnlockTextSwitchKt.AdUnlockSwitchEntry. Each
 * constructor places values in different slots, so a slot read in invoke only makes sense for the
 * constructor that set the id.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.telnerix.call.ui.common.AdUnlockTextSwitchKt;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

public final class c3T8v implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int a9fZx;
    /**
     * The object slots B4yQp through Zy7Wt hold a Modifier, a String, a Shape, a FlingBehavior or
     * a callback depending on the constructor, so none of them can be read without knowing a9fZx.
     */
    public final Object B4yQp;
    public final Object c3T8v;
    public final Object Lk9Xo;
    /**
     * x2NmP and d8Rq5 carry reverseLayout and userScrollEnabled for ids 0 and 1, checked and
     * enabled for id 2, and checked and unlocked for id 3.
     */
    public final boolean x2NmP;
    public final Object m3Wtz;
    public final Object F8oLp;
    public final Object Zy7Wt;
    public final boolean d8Rq5;
    /**
     * Np4Zo is typed as the common Function supertype because, depending on the constructor, it
     * holds a Function1 content lambda, a Function1 change callback or a Function7 content.
     */
    public final Function Np4Zo;
    public final int q7LXm;
    public final int T5yQk;

    /**
     * Id 0 reads arrangement and alignment as Arrangement.Vertical and Alignment.Horizontal, and
     * id 1 reads them as Arrangement.Horizontal and Alignment.Vertical.
     */
    public c3T8v(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, int changed, int defaults, int classId) {
        this.a9fZx = classId;
        this.B4yQp = modifier;
        this.c3T8v = lazyListState;
        this.Lk9Xo = paddingValues;
        this.x2NmP = reverseLayout;
        this.m3Wtz = arrangement;
        this.F8oLp = alignment;
        this.Zy7Wt = flingBehavior;
        this.d8Rq5 = userScrollEnabled;
        this.Np4Zo = content;
        this.q7LXm = changed;
        this.T5yQk = defaults;
    }

    /**
     * Fixes the id at 3. subtitle, description, actionLabel and dialogText occupy the slots that
     * hold the LazyListState, padding, arrangement and alignment for ids 0 and 1, and invoke casts
     * each back to String.
     */
    public c3T8v(String title, boolean checked, boolean unlocked, String subtitle, String description, String actionLabel, String dialogText, Function2 onCheckedChange, Function7 content, int changed, int defaults) {
        this.a9fZx = 3;
        this.B4yQp = title;
        this.x2NmP = checked;
        this.d8Rq5 = unlocked;
        this.c3T8v = subtitle;
        this.Lk9Xo = description;
        this.m3Wtz = actionLabel;
        this.F8oLp = dialogText;
        this.Zy7Wt = onCheckedChange;
        this.Np4Zo = content;
        this.q7LXm = changed;
        this.T5yQk = defaults;
    }

    /**
     * Fixes the id at 2 and stores checked first, so argument order differs from slot order:
     * onCheckedChange goes to Np4Zo, shape to c3T8v and content to Zy7Wt.
     */
    public c3T8v(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Shape shape, IconToggleButtonColors iconToggleButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 content, int changed, int defaults) {
        this.a9fZx = 2;
        this.x2NmP = checked;
        this.Np4Zo = onCheckedChange;
        this.B4yQp = modifier;
        this.d8Rq5 = enabled;
        this.c3T8v = shape;
        this.Lk9Xo = iconToggleButtonColors;
        this.m3Wtz = borderStroke;
        this.F8oLp = mutableInteractionSource;
        this.Zy7Wt = content;
        this.q7LXm = changed;
        this.T5yQk = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.a9fZx) {
            case 0:
                Modifier modifier = (Modifier) this.B4yQp;
                LazyListState lazyListState = (LazyListState) this.c3T8v;
                PaddingValues paddingValues = (PaddingValues) this.Lk9Xo;
                boolean reverseLayout = this.x2NmP;
                Object columnArrangement = this.m3Wtz;
                Object columnAlignment = this.F8oLp;
                FlingBehavior flingBehavior = (FlingBehavior) this.Zy7Wt;
                boolean userScrollEnabled = this.d8Rq5;
                Function1 content = (Function1) this.Np4Zo;
                int changedFlags = this.q7LXm;
                return LazyDslKt.x2NmP(modifier, lazyListState, paddingValues, reverseLayout, (Arrangement.Vertical) columnArrangement, (Alignment.Horizontal) columnAlignment, flingBehavior, userScrollEnabled, content, changedFlags, this.T5yQk, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                Modifier rowModifier = (Modifier) this.B4yQp;
                LazyListState rowState = (LazyListState) this.c3T8v;
                PaddingValues rowPadding = (PaddingValues) this.Lk9Xo;
                boolean rowReverseLayout = this.x2NmP;
                Object rowArrangement = this.m3Wtz;
                Object rowAlignment = this.F8oLp;
                FlingBehavior rowFlingBehavior = (FlingBehavior) this.Zy7Wt;
                boolean rowUserScrollEnabled = this.d8Rq5;
                Function1 rowContent = (Function1) this.Np4Zo;
                int rowChangedFlags = this.q7LXm;
                return LazyDslKt.c3T8v(rowModifier, rowState, rowPadding, rowReverseLayout, (Arrangement.Horizontal) rowArrangement, (Alignment.Vertical) rowAlignment, rowFlingBehavior, rowUserScrollEnabled, rowContent, rowChangedFlags, this.T5yQk, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return IconButtonKt.F8oLp(this.x2NmP, (Function1) this.Np4Zo, (Modifier) this.B4yQp, this.d8Rq5, (Shape) this.c3T8v, (IconToggleButtonColors) this.Lk9Xo, (BorderStroke) this.m3Wtz, (MutableInteractionSource) this.F8oLp, (Function2) this.Zy7Wt, this.q7LXm, this.T5yQk, (Composer) composer, ((Integer) flags).intValue());
            // Every id other than 0, 1 and 2 ends here and reads the slots as the strings and
            // callbacks AdUnlockSwitchEntry expects.
            default:
                String title = (String) this.B4yQp;
                String subtitle = (String) this.c3T8v;
                String description = (String) this.Lk9Xo;
                String actionLabel = (String) this.m3Wtz;
                return AdUnlockTextSwitchKt.AdUnlockSwitchEntry(title, this.x2NmP, this.d8Rq5, subtitle, description, actionLabel, (String) this.F8oLp, (Function2) this.Zy7Wt, (Function7) this.Np4Zo, this.q7LXm, this.T5yQk, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
