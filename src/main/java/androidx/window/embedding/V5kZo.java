/*
 * Holds one target object and an integer tag, and when invoked calls the static method the tag
 * selects, passing the target. Tags 0 through 20 each cast the target to
 * SafeActivityEmbeddingComponentProvider and call a different static method of it; any other tag
 * casts it to ExtensionEmbeddingBackend instead. The result is returned as is, so the type a
 * caller gets back depends on the tag chosen at construction.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

public final class V5kZo implements Function0 {
    /**
     * Selects the branch in invoke and is fixed at construction, so one instance calls the same
     * method on every invocation.
     */
    public final int a9fZx;
    /**
     * Its runtime class must match the tag: SafeActivityEmbeddingComponentProvider for 0 to 20,
     * ExtensionEmbeddingBackend otherwise, or the cast in invoke throws ClassCastException.
     */
    public final Object B4yQp;

    public V5kZo(Object obj, int i) {
        this.a9fZx = i;
        this.B4yQp = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.P4yOk((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 1:
                return SafeActivityEmbeddingComponentProvider.p8TWk((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 2:
                return SafeActivityEmbeddingComponentProvider.z5NpW((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 3:
                return SafeActivityEmbeddingComponentProvider.w2TqZ((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 4:
                return SafeActivityEmbeddingComponentProvider.t5ZoP((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 5:
                return SafeActivityEmbeddingComponentProvider.b3XZo((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 6:
                return SafeActivityEmbeddingComponentProvider.case__2((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 7:
                return SafeActivityEmbeddingComponentProvider.n3QWt((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 8:
                return SafeActivityEmbeddingComponentProvider.Lk9Xo((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 9:
                return SafeActivityEmbeddingComponentProvider.while__2((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 10:
                return SafeActivityEmbeddingComponentProvider.F8oLp((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 11:
                return SafeActivityEmbeddingComponentProvider.N9yRp((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 12:
                return SafeActivityEmbeddingComponentProvider.N3kZo((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 13:
                return SafeActivityEmbeddingComponentProvider.this__2((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 14:
                return SafeActivityEmbeddingComponentProvider.W8TqL((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 15:
                return SafeActivityEmbeddingComponentProvider.B4yQp((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 16:
                return SafeActivityEmbeddingComponentProvider.throw__2((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 17:
                return SafeActivityEmbeddingComponentProvider.x2NmP((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 18:
                return SafeActivityEmbeddingComponentProvider.m7QWt((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 19:
                return SafeActivityEmbeddingComponentProvider.o4LmN((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            case 20:
                return SafeActivityEmbeddingComponentProvider.Q7kXt((SafeActivityEmbeddingComponentProvider) this.B4yQp);
            // Negative tags and every tag above 20 land here, not only 21, so a mistyped tag
            // silently reaches the backend method.
            default:
                return ExtensionEmbeddingBackend.a9fZx((ExtensionEmbeddingBackend) this.B4yQp);
        }
    }
}
