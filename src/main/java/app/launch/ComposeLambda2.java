/*
 * Provides two composable bodies as singletons that share one class and choose their branch by
 * switchId. Each branch reads the Composer from the first argument and the change flags from the
 * second. It either skips the group or runs an empty body that is only bracketed by trace calls.
 * Both bodies return Unit and draw nothing. ScaffoldLambdas wraps them under the same keys that
 * are passed to traceEventStart here.
 */
package app.launch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    public static final ComposeLambda2 firstLambda = new ComposeLambda2(0);
    public static final ComposeLambda2 secondLambda = new ComposeLambda2(1);
    public final int switchId;

    @Override
    public final Object invoke(Object leftValue, Object rightValue) {
        switch (switchId) {
            case 0: {
                Composer composer = (Composer) leftValue;
                int changed = ((Number) rightValue).intValue();
                // When the low two bits of the change flags equal 2, no parameter has changed. If
                // the composer is also skipping, the whole group can be skipped. For example,
                // changed = 6 gives 6 & 3 = 2, so the group is skipped while skipping is on.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The start and end trace calls are each guarded on their own, so no event is
                    // opened or closed unless tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1274605581, changed, -1, "com.telnerix.call.ui.ComposableSingletons$ScaffoldExtKt.lambda-1.<anonymous> (ScaffoldExt.kt:13)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Any switchId other than 0 runs this branch, which is the one secondLambda uses.
            default: {
                Composer composer2 = (Composer) leftValue;
                int changed2 = ((Number) rightValue).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1989042973, changed2, -1, "com.telnerix.call.ui.ComposableSingletons$ScaffoldExtKt.lambda-2.<anonymous> (ScaffoldExt.kt:14)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambda2(int i) {
        this.switchId = i;
    }
}
