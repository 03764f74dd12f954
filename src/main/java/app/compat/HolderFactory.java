/*
 * Function that builds a fresh ConcurrentRegistry on every invocation.
 */
package app.compat;

import kotlin.jvm.functions.Function0;

public final class HolderFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new ConcurrentRegistry();
    }
}
