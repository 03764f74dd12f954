/*
 * Holds thirteen captured objects and two int flag words, and when called with a Composer and an
 * Integer it either forwards everything to ComposableLambdaImpl.B4yQp (id 0) or renders
 * AppUtils.taskMoreSettingsSheet (any other id). Every field is final and set only in the
 * constructor, so repeated calls replay the same captures and only the Composer, plus the Integer
 * for id 0, changes between calls.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telnerix.call.data.RepeatPattern;
import com.telnerix.call.data.TaskPriority;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.limit.ui2.AppUtils;

public final class Zy7Wt_2 implements Function2 {

    // Selects which lambda body invoke runs.
    public final int a9fZx;
    /**
     * Captures are positional: with id 0 the first must be a ComposableLambdaImpl and the other
     * twelve pass through in order, otherwise each is cast to the sheet's matching parameter type,
     * so a reordered constructor call fails with ClassCastException.
     */
    public final Object Lk9Xo;
    public final Object x2NmP;
    public final Object Zy7Wt;
    public final Object d8Rq5;
    public final Object Np4Zo;
    public final Object q7LXm;
    public final Object T5yQk;
    public final Object m3Wtz;
    public final Object F8oLp;
    public final Object p9RnX;
    public final Object w2TqZ;
    public final Object o4LmN;
    public final Object z7RpQ;
    /**
     * Flag words fixed at construction; id 0 passes them alongside the invoke argument, while the
     * default branch uses them in place of it.
     */
    public final int B4yQp;
    public final int c3T8v;

    public Zy7Wt_2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, Object eleventh, Object twelfth, Object thirteenth, int changed, int changed1, int id) {
        this.a9fZx = id;
        this.Lk9Xo = first;
        this.x2NmP = second;
        this.Zy7Wt = third;
        this.d8Rq5 = fourth;
        this.Np4Zo = fifth;
        this.q7LXm = sixth;
        this.T5yQk = seventh;
        this.m3Wtz = eighth;
        this.F8oLp = ninth;
        this.p9RnX = tenth;
        this.w2TqZ = eleventh;
        this.o4LmN = twelfth;
        this.z7RpQ = thirteenth;
        this.B4yQp = changed;
        this.c3T8v = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.a9fZx) {
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.Lk9Xo;
                // Unboxing requires the second argument to be a non-null Integer.
                int intValue = ((Integer) changed).intValue();
                return ComposableLambdaImpl.B4yQp(composableLambdaImpl, this.x2NmP, this.Zy7Wt, this.d8Rq5, this.Np4Zo, this.q7LXm, this.T5yQk, this.m3Wtz, this.F8oLp, this.p9RnX, this.w2TqZ, this.o4LmN, this.z7RpQ, this.B4yQp, this.c3T8v, (Composer) composer, intValue);
            default:
                // The second invoke argument is not read here; the stored first word gets its
                // lowest bit set (for example 6 | 1 = 7) and both words go through
                // updateChangedFlags before the call, after which Unit is returned.
                AppUtils.taskMoreSettingsSheet((List) this.Lk9Xo, (String) this.x2NmP, (TaskPriority) this.Zy7Wt, (LocalDateTime) this.d8Rq5, (LocalDateTime) this.Np4Zo, (RepeatPattern) this.q7LXm, (Function0) this.T5yQk, (Function1) this.m3Wtz, (Function0) this.F8oLp, (Function0) this.p9RnX, (Function0) this.w2TqZ, (Function0) this.o4LmN, (Function0) this.z7RpQ, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1), RecomposeScopeImplKt.updateChangedFlags(this.c3T8v));
                return Unit.INSTANCE;
        }
    }
}
