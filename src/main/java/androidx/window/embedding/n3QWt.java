/*
 * Calls one static, parameterless method of SafeActivityEmbeddingComponentProvider, chosen by an
 * integer tag fixed at construction, and returns its result unchanged. Tags 0 through 28 each map
 * to a distinct method, while every other value, including 29 and negatives, goes to the default
 * branch. Because nothing besides the tag is captured, instances with equal tags behave
 * identically.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

public final class n3QWt implements Function0 {
    /**
     * Must hold the tag of the wanted method; renumbering a case redirects every instance built
     * with that tag to another method.
     */
    public final int a9fZx;

    public n3QWt(int i) {
        this.a9fZx = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.Y2RmZ();
            case 1:
                return SafeActivityEmbeddingComponentProvider.R9oZp();
            case 2:
                return SafeActivityEmbeddingComponentProvider.class__2();
            case 3:
                return SafeActivityEmbeddingComponentProvider.f5RpL();
            case 4:
                return SafeActivityEmbeddingComponentProvider.Z2WtN();
            case 5:
                return SafeActivityEmbeddingComponentProvider.d8Rq5();
            case 6:
                return SafeActivityEmbeddingComponentProvider.k7RmN();
            case 7:
                return SafeActivityEmbeddingComponentProvider.catch__2();
            case 8:
                return SafeActivityEmbeddingComponentProvider.Y8XmP();
            case 9:
                return SafeActivityEmbeddingComponentProvider.k8TWy();
            case 10:
                return SafeActivityEmbeddingComponentProvider.break__2();
            case 11:
                return SafeActivityEmbeddingComponentProvider.goto__2();
            case 12:
                return SafeActivityEmbeddingComponentProvider.f8TqX();
            case 13:
                return SafeActivityEmbeddingComponentProvider.c3T8v();
            case 14:
                return SafeActivityEmbeddingComponentProvider.r9Npq();
            case 15:
                return SafeActivityEmbeddingComponentProvider.const__2();
            case 16:
                return SafeActivityEmbeddingComponentProvider.F7NpX();
            case 17:
                return SafeActivityEmbeddingComponentProvider.o3LXt();
            case 18:
                return SafeActivityEmbeddingComponentProvider.a9fZx();
            case 19:
                return SafeActivityEmbeddingComponentProvider.z7RpQ();
            case 20:
                return SafeActivityEmbeddingComponentProvider.L9oWt();
            case 21:
                return SafeActivityEmbeddingComponentProvider.super__2();
            case 22:
                return SafeActivityEmbeddingComponentProvider.x4QoL();
            case 23:
                return SafeActivityEmbeddingComponentProvider.V5kZo();
            case 24:
                return SafeActivityEmbeddingComponentProvider.try__2();
            case 25:
                return SafeActivityEmbeddingComponentProvider.p9RnX();
            case 26:
                return SafeActivityEmbeddingComponentProvider.new__2();
            case 27:
                return SafeActivityEmbeddingComponentProvider.o5LZy();
            case 28:
                return SafeActivityEmbeddingComponentProvider.W9yXt();
            // Catch-all for tag 29 and for any value outside 0 to 28, so an out-of-range tag still
            // returns a value instead of failing.
            default:
                return SafeActivityEmbeddingComponentProvider.m2Rnp();
        }
    }
}
