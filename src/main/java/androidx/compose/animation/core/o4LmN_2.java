/*
 * A single Function2 that forwards a Composer and an Integer to one of eight composable entry
 * points, passing along five captured objects and a captured int. The tag a9fZx, fixed at
 * construction, picks the entry point. Each case casts the object slots to the types its target
 * expects, so a tag paired with slots of other types throws ClassCastException on invoke. Tags 0,
 * 1, 2 and 4 hand both the raw captured int and the Integer argument to the target and return its
 * result. The rest ignore the Integer's value, derive flags from the captured int, and return
 * Unit.
 */
package androidx.compose.animation.core;

import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.usage.YearlyStatsComposables;

import com.telnerix.call.model.YearlyStats;
import com.telnerix.call.ui.components.TimeSelectionDialogKt;

import app.focus.FocusStatsScreenKt;

import app.limit.ui2.AppScreens;

import app.ui.todo.CollectionPickerKt;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class o4LmN_2 implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 6 pick named cases, and any other value, including
     * negatives, reaches the default CollectItem call.
     */
    public final int a9fZx;
    /**
     * Five captured slots whose types depend on the tag; for tag 3, for example, c3T8v_2 holds
     * YearlyStats, Lk9Xo a LocalDate, and the other three hold Function0 callbacks.
     */
    public final Object c3T8v_2;
    public final Object x2NmP;
    public final Object Zy7Wt;
    public final Object Lk9Xo;
    public final Object d8Rq5;
    /**
     * Passed unchanged as an argument for tags 0, 1, 2 and 4; for the other tags it is ORed with 1
     * and run through updateChangedFlags.
     */
    public final int B4yQp;

    /**
     * Fixes the tag at 2 and stores the four extra arguments in x2NmP, Zy7Wt, Lk9Xo and d8Rq5, the
     * same order case 2 hands them to ComposableLambdaImpl.w2TqZ after the lambda.
     */
    public o4LmN_2(ComposableLambdaImpl field, Object arg1, Object arg2, Object arg3, Object arg4, int flags) {
        this.a9fZx = 2;
        this.c3T8v_2 = field;
        this.x2NmP = arg1;
        this.Zy7Wt = arg2;
        this.Lk9Xo = arg3;
        this.d8Rq5 = arg4;
        this.B4yQp = flags;
    }

    /**
     * Parameter positions 1 to 5 land in c3T8v_2, Lk9Xo, x2NmP, Zy7Wt and d8Rq5. Every case except
     * 2 reads the slots in that order, so callers pass values in the order the target takes them.
     */
    public o4LmN_2(Object arg1, Object arg4, Object arg2, Object arg3, Object arg5, int flags, int i) {
        this.a9fZx = i;
        this.c3T8v_2 = arg1;
        this.Lk9Xo = arg4;
        this.x2NmP = arg2;
        this.Zy7Wt = arg3;
        this.d8Rq5 = arg5;
        this.B4yQp = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object n) {
        switch (this.a9fZx) {
            case 0:
                Transition transition = (Transition) this.c3T8v_2;
                Transition.TransitionAnimationState animationState = (Transition.TransitionAnimationState) this.Lk9Xo;
                FiniteAnimationSpec transitionSpec = (FiniteAnimationSpec) this.d8Rq5;
                Composer composer = (Composer) arg1;
                // Unboxing here throws NullPointerException if the second argument is null.
                int i = (Integer) n;
                // x2NmP and Zy7Wt are passed uncast, so their types are left to
                // TransitionKt.B4yQp.
                return TransitionKt.B4yQp(transition, animationState, this.x2NmP, this.Zy7Wt, transitionSpec, B4yQp, composer, i);
            case 1:
                Function2 content = (Function2) this.c3T8v_2;
                Function2 trailingContent = (Function2) this.Lk9Xo;
                Function2 headlineContent = (Function2) this.x2NmP;
                Function2 overlineContent = (Function2) this.Zy7Wt;
                Function2 leadingContent = (Function2) this.d8Rq5;
                Composer composer2 = (Composer) arg1;
                int m = (Integer) n;
                return ListItemKt.B4yQp(content, trailingContent, headlineContent, overlineContent, leadingContent, B4yQp, composer2, m);
            case 2:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.c3T8v_2;
                Composer composer3 = (Composer) arg1;
                int i2 = (Integer) n;
                // Relies on the slot layout of the first constructor: the lambda first, then its
                // four arguments in the order they were given.
                return ComposableLambdaImpl.w2TqZ(composableLambdaImpl, this.x2NmP, this.Zy7Wt, this.Lk9Xo, this.d8Rq5, B4yQp, composer3, i2);
            case 3:
                YearlyStats stats = (YearlyStats) this.c3T8v_2;
                LocalDate selectedDate = (LocalDate) this.Lk9Xo;
                Function0 onDateClick = (Function0) this.x2NmP;
                Function0 onDateLongClick = (Function0) this.Zy7Wt;
                Function0 onTimeDisplayModeChange = (Function0) this.d8Rq5;
                Composer composer4 = (Composer) arg1;
                ((Integer) n).intValue();
                // Bit 0 of the captured int is set before updateChangedFlags, so a captured 4
                // arrives as 5. The target's result is not forwarded; Unit is returned.
                YearlyStatsComposables.YearlyStatsContent(stats, selectedDate, onDateClick, onDateLongClick, onTimeDisplayModeChange, composer4, RecomposeScopeImplKt.updateChangedFlags(B4yQp | 1));
                return Unit.INSTANCE;
            case 4:
                List segments = (List) this.c3T8v_2;
                Function1 onConfirm = (Function1) this.Lk9Xo;
                Function1 onTimeDisplayModeChange2 = (Function1) this.x2NmP;
                Function1 onDateClick2 = (Function1) this.Zy7Wt;
                Function0 onDateLongClick2 = (Function0) this.d8Rq5;
                Composer composer5 = (Composer) arg1;
                int i3 = (Integer) n;
                // The slots here mix callback shapes: three Function1 values and one Function0 in
                // d8Rq5, so the general constructor must receive them in exactly that order.
                return TimeSelectionDialogKt.updateTimeSelectionDialog(segments, onConfirm, onTimeDisplayModeChange2, onDateClick2, onDateLongClick2, B4yQp, composer5, i3);
            case 5:
                List stats2 = (List) this.c3T8v_2;
                YearMonth currentMonth = (YearMonth) this.Lk9Xo;
                Function0 onMonthClick = (Function0) this.x2NmP;
                Function0 onMonthLongClick = (Function0) this.Zy7Wt;
                Function0 onTimeDisplayModeChange3 = (Function0) this.d8Rq5;
                Composer composer6 = (Composer) arg1;
                ((Integer) n).intValue();
                FocusStatsScreenKt.MonthlyStatsContent(stats2, currentMonth, onMonthClick, onMonthLongClick, onTimeDisplayModeChange3, composer6, RecomposeScopeImplKt.updateChangedFlags(B4yQp | 1));
                return Unit.INSTANCE;
            case 6:
                String title = (String) this.c3T8v_2;
                String referralCode = (String) this.Lk9Xo;
                String inviteLink = (String) this.x2NmP;
                Function0 onDismiss = (Function0) this.Zy7Wt;
                Function0 onShare = (Function0) this.d8Rq5;
                Composer composer7 = (Composer) arg1;
                ((Integer) n).getClass();
                AppScreens.showInviteQrCodeDialog(title, referralCode, inviteLink, onDismiss, onShare, composer7, RecomposeScopeImplKt.updateChangedFlags(B4yQp | 1));
                return Unit.INSTANCE;
            default:
                // Reached by tag 7 and by any tag outside 0 to 6. Four of its five slots are
                // Strings, while only c3T8v_2 is a callback.
                Function1 onAddItem = (Function1) this.c3T8v_2;
                String clipboardContent = (String) this.Lk9Xo;
                String settingsStatusMessage = (String) this.x2NmP;
                String appStatusMessage = (String) this.Zy7Wt;
                String focusStatusMessage = (String) this.d8Rq5;
                Composer composer8 = (Composer) arg1;
                ((Integer) n).intValue();
                CollectionPickerKt.CollectItem(onAddItem, clipboardContent, settingsStatusMessage, appStatusMessage, focusStatusMessage, composer8, RecomposeScopeImplKt.updateChangedFlags(B4yQp | 1));
                return Unit.INSTANCE;
        }
    }
}
