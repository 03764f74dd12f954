/*
 * Holds three values created lazily, each built on first access by a SingletonFactory with kind
 * 14, 15 or 16.
 */
package app.core2;

import app.core.SingletonFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolders {
    public static final Lazy lazyFirst = LazyKt.lazy(new SingletonFactory(14));
    public static final Lazy lazySecond = LazyKt.lazy(new SingletonFactory(15));
    public static final Lazy lazyThird = LazyKt.lazy(new SingletonFactory(16));
}
