/*
 * Runs four different composable calls from one class, and the constructor that was called selects
 * which one. Fields are shared across the variants, so d8Rq5, c3T8v and Lk9Xo hold different types
 * depending on the tag. invoke casts them back and then calls the tooltip, date-picker,
 * segmented-button or device-limit overlay function with the Composer and integer it receives.
 */
package androidx.compose.foundation;

import app.compat.ActionHandler;
import app.call.floating.LimitDeviceOverlayKt;
import app.store.DeviceLimitConfig;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class p9RnX implements Function2 {
    /**
     * The tag selects the branch in invoke. The constructors set 0 for the tooltip, 1 for the date
     * picker, 2 for segmented buttons and 3 for the overlay.
     */
    public final int a9fZx;
    /**
     * Holds the first typed object of each variant: a tooltip state, a Function0, a
     * SegmentedButtonDefaults or a DeviceLimitConfig.
     */
    public final Object d8Rq5;
    public final boolean B4yQp;
    /**
     * Holds a Function2 in tags 0 to 2. In tag 3 it holds an ActionHandler, which is why it is
     * declared as Function.
     */
    public final Function Lk9Xo;
    /**
     * Holds a Modifier in tags 0 and 1, a Function2 in tag 2 and a Function0 in tag 3.
     */
    public final Object c3T8v;
    public final int x2NmP;
    public final int Zy7Wt;

    /**
     * The first Function2 goes to Lk9Xo and the second to c3T8v, and invoke reads them back in
     * that order.
     */
    public p9RnX(SegmentedButtonDefaults segmentedButtonDefaults, boolean z, Function2 function2, Function2 function22, int i, int i2) {
        this.a9fZx = 2;
        this.d8Rq5 = segmentedButtonDefaults;
        this.B4yQp = z;
        this.Lk9Xo = function2;
        this.c3T8v = function22;
        this.x2NmP = i;
        this.Zy7Wt = i2;
    }

    public p9RnX(Function0 function0, boolean z, Modifier modifier, Function2 function2, int i, int i2) {
        this.a9fZx = 1;
        this.d8Rq5 = function0;
        this.B4yQp = z;
        this.c3T8v = modifier;
        this.Lk9Xo = function2;
        this.x2NmP = i;
        this.Zy7Wt = i2;
    }

    public p9RnX(boolean z, BasicTooltipState basicTooltipState, Modifier modifier, Function2 function2, int i, int i2) {
        this.a9fZx = 0;
        this.B4yQp = z;
        this.d8Rq5 = basicTooltipState;
        this.c3T8v = modifier;
        this.Lk9Xo = function2;
        this.x2NmP = i;
        this.Zy7Wt = i2;
    }

    /**
     * Here the first int goes to x2NmP, and the last int goes to Zy7Wt, which becomes the change
     * flags.
     */
    public p9RnX(boolean z, DeviceLimitConfig deviceLimitConfig, int i, Function0 function0, ActionHandler actionHandler, int i2) {
        this.a9fZx = 3;
        this.B4yQp = z;
        this.d8Rq5 = deviceLimitConfig;
        this.x2NmP = i;
        this.c3T8v = function0;
        this.Lk9Xo = actionHandler;
        this.Zy7Wt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In tags 0 to 2, both stored ints are passed on unchanged, together with the invoke
        // arguments.
        switch (this.a9fZx) {
            case 0:
                return BasicTooltipKt.Lk9Xo(this.B4yQp, (BasicTooltipState) this.d8Rq5, (Modifier) this.c3T8v, (Function2) this.Lk9Xo, this.x2NmP, this.Zy7Wt, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DatePickerKt.p9RnX((Function0) this.d8Rq5, this.B4yQp, (Modifier) this.c3T8v, (Function2) this.Lk9Xo, this.x2NmP, this.Zy7Wt, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SegmentedButtonDefaults.a9fZx((SegmentedButtonDefaults) this.d8Rq5, this.B4yQp, (Function2) this.Lk9Xo, (Function2) this.c3T8v, this.x2NmP, this.Zy7Wt, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                // Zy7Wt is used here only to build the change flags. For example, 6 becomes 7
                // after the OR with 1.
                int i = this.Zy7Wt;
                // Restarts the overlay with the forced-recompose bit set in its change flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                LimitDeviceOverlayKt.LimitDeviceOverlay(this.B4yQp, (DeviceLimitConfig) this.d8Rq5, this.x2NmP, (Function0) this.c3T8v, (ActionHandler) this.Lk9Xo, composer, updateChangedFlags);
                // LimitDeviceOverlay returns no value, so Unit is returned to satisfy Function2.
                return Unit.INSTANCE;
        }
    }
}
