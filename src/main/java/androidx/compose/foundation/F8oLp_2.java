/*
 * A Function2 that captures three objects, one function, a boolean and an int, then on invoke
 * calls one of three composable entry points with a Composer and an Integer. Each constructor
 * fixes its own tag, so the types stored per tag come from its matching constructor, and the
 * differing parameter types select the tag at the call site. Tags 0 and 1 pass the captured int
 * and the Integer argument straight through and return the target's result. Tag 2 ignores the
 * Integer's value, derives flags from the captured int and returns Unit.
 */
package androidx.compose.foundation;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import app.focus2.FocusCategoryListScreenKt;

import com.telnerix.call.data.FocusCategory;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class F8oLp_2 implements Function2 {
    public final int a9fZx;
    public final Object Lk9Xo;
    public final Object x2NmP;
    public final Object Zy7Wt;
    /**
     * Typed as kotlin.Function so it can hold the Function2 of tag 0, the Function3 of tag 1 or
     * the Function0 of tag 2; invoke casts it back per tag.
     */
    public final Function d8Rq5;
    /**
     * Each target receives it at the same position it held among its constructor's parameters:
     * fourth for tag 0, first for tag 1, third for tag 2.
     */
    public final boolean B4yQp;
    /**
     * Passed raw to the targets of tags 0 and 1; for tag 2 it is ORed with 1 and then passed
     * through updateChangedFlags.
     */
    public final int c3T8v;

    public F8oLp_2(PopupPositionProvider arg1, BasicTooltipState arg2, CoroutineScope arg3, boolean enabled, Function2 composable, int changedFlags) {
        this.a9fZx = 0;
        this.Lk9Xo = arg1;
        this.x2NmP = arg2;
        this.Zy7Wt = arg3;
        this.B4yQp = enabled;
        this.d8Rq5 = composable;
        this.c3T8v = changedFlags;
    }

    public F8oLp_2(boolean enabled, Shape shape, Function0 onDismissRequest, TimePickerColors colors, Function3 content, int changedFlags) {
        this.a9fZx = 1;
        this.B4yQp = enabled;
        this.Lk9Xo = shape;
        this.x2NmP = onDismissRequest;
        this.Zy7Wt = colors;
        this.d8Rq5 = content;
        this.c3T8v = changedFlags;
    }

    /**
     * onClick lands in Zy7Wt and onLongClick in d8Rq5, which is the order CategoryItem reads them
     * in case 2.
     */
    public F8oLp_2(FocusCategory arg1, Modifier modifier, boolean enabled, Function0 onClick, Function0 onLongClick, int changedFlags) {
        this.a9fZx = 2;
        this.Lk9Xo = arg1;
        this.x2NmP = modifier;
        this.B4yQp = enabled;
        this.Zy7Wt = onClick;
        this.d8Rq5 = onLongClick;
        this.c3T8v = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object n) {
        switch (this.a9fZx) {
            case 0:
                PopupPositionProvider positionProvider = (PopupPositionProvider) this.Lk9Xo;
                BasicTooltipState state = (BasicTooltipState) this.x2NmP;
                CoroutineScope scope = (CoroutineScope) this.Zy7Wt;
                Function2 content = (Function2) this.d8Rq5;
                Composer composer = (Composer) arg1;
                // Unboxing throws NullPointerException if the second argument is null.
                int i = (Integer) n;
                return BasicTooltipKt.Zy7Wt(positionProvider, state, scope, B4yQp, content, c3T8v, composer, i);
            case 1:
                Shape shape = (Shape) this.Lk9Xo;
                Function0 onDismissRequest = (Function0) this.x2NmP;
                TimePickerColors colors = (TimePickerColors) this.Zy7Wt;
                Function3 content2 = (Function3) this.d8Rq5;
                Composer composer2 = (Composer) arg1;
                int i2 = (Integer) n;
                return TimePickerKt.r9Npq(B4yQp, shape, onDismissRequest, colors, content2, c3T8v, composer2, i2);
            default:
                FocusCategory category = (FocusCategory) this.Lk9Xo;
                Modifier modifier = (Modifier) this.x2NmP;
                Function0 onClick = (Function0) this.Zy7Wt;
                Function0 onLongClick = (Function0) this.d8Rq5;
                Composer composer3 = (Composer) arg1;
                ((Integer) n).getClass();
                // Bit 0 is set first, so a captured 0 becomes 1 and a captured 8 becomes 9 before
                // updateChangedFlags transforms the value.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(c3T8v | 1);
                FocusCategoryListScreenKt.CategoryItem(category, modifier, B4yQp, onClick, onLongClick, composer3, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
