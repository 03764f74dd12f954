/*
 * Defines a static composition local whose default value comes from SingletonFactory kind 17 when
 * no provider supplies one.
 */
package app.core2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.core.SingletonFactory;

public abstract class LocalDefaults {
    public static final ProvidableCompositionLocal defaultLocal = CompositionLocalKt.staticCompositionLocalOf(new SingletonFactory(17));
}
