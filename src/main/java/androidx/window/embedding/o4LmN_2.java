/*
 * Reflection proxy handler that passes each call's proxy, method and arguments straight to
 * EmbeddingCompat.Companion.a9fZx and returns its result.
 */
package androidx.window.embedding;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class o4LmN_2 implements InvocationHandler {
    public o4LmN_2() {
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return EmbeddingCompat.Companion.a9fZx(proxy, method, args);
    }
}
