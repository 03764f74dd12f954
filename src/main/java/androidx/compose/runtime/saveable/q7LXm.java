/*
 * A capture-free no-argument callback returning SaveableStateHolderKt.a9fZx() for id 0 and
 * SaveableStateRegistryKt.a9fZx() for any other id, so calls with the same id always take the same
 * branch.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class q7LXm implements Function0 {

    // Selects which lambda body invoke runs.
    public final int a9fZx;

    public q7LXm(int id) {
        this.a9fZx = id;
    }

    @Override
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return SaveableStateHolderKt.a9fZx();
            default:
                return SaveableStateRegistryKt.a9fZx();
        }
    }
}
