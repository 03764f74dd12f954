/*
 * Holds twelve captured objects and two int flag words for a call taking a Composer and an
 * Integer; id 0 forwards them all to ComposableLambdaImpl.V5kZo, and any other id renders
 * CollectionManagementScreenKt.CollectionManagementScreen. Because the fields are final and
 * assigned once, each call reuses the same captures and only the Composer, plus the Integer for id
 * 0, differs.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telnerix.call.ui.todo.TodoViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.ui.collection.CollectionManagementScreenKt;

public final class q7LXm implements Function2 {

    // Selects which lambda body invoke runs.
    public final int a9fZx;
    /**
     * With id 0 the first capture must be a ComposableLambdaImpl and the remaining eleven pass
     * through in order; otherwise each is cast to the screen's parameter at the same position
     * (List, String, Map, callbacks, a TaskFilter), so the constructor order must match.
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
    /**
     * Both words reach V5kZo unchanged for id 0; the default branch adjusts them instead of
     * reading the invoke argument.
     */
    public final int B4yQp;
    public final int c3T8v;

    public q7LXm(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, Object eleventh, Object twelfth, int changed, int changed1, int id) {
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
        this.B4yQp = changed;
        this.c3T8v = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.a9fZx) {
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.Lk9Xo;
                // The second argument must be a non-null Integer for this unboxing.
                int intValue = ((Integer) changed).intValue();
                return ComposableLambdaImpl.V5kZo(composableLambdaImpl, this.x2NmP, this.Zy7Wt, this.d8Rq5, this.Np4Zo, this.q7LXm, this.T5yQk, this.m3Wtz, this.F8oLp, this.p9RnX, this.w2TqZ, this.o4LmN, this.B4yQp, this.c3T8v, (Composer) composer, intValue);
            default:
                // Sets the lowest bit of the first stored word (for example 4 | 1 = 5) and
                // normalises both words with updateChangedFlags; the screen call returns nothing,
                // so Unit is returned.
                CollectionManagementScreenKt.CollectionManagementScreen((List) this.Lk9Xo, (String) this.x2NmP, (Map) this.Zy7Wt, (Function1) this.d8Rq5, (Function0) this.Np4Zo, (Function4) this.q7LXm, (Function1) this.T5yQk, (Function1) this.m3Wtz, (Function2) this.F8oLp, (Function2) this.p9RnX, (TodoViewModel.TaskFilter) this.w2TqZ, (Function1) this.o4LmN, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1), RecomposeScopeImplKt.updateChangedFlags(this.c3T8v));
                return Unit.INSTANCE;
        }
    }
}
