/*
 * Adapts ScrollState.B4yQp to a two-argument function that takes a SaverScope and a ScrollState.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class k9RnY_2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ScrollState.B4yQp((SaverScope) obj, (ScrollState) obj2);
    }
}
