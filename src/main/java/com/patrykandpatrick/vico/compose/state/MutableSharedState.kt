/*
 * A MutableState whose value getter, value setter and both destructuring components all throw
 * NullPointerException, so any read, write or destructuring of it fails.
 */
package com.patrykandpatrick.vico.compose.state

import androidx.compose.runtime.MutableState

public class MutableSharedState<P, T : P> : MutableState<T> {
    override var value: T
        get() = throw NullPointerException()
        set(value) {
            throw NullPointerException()
        }

    public override operator fun component1(): T {
        throw NullPointerException()
    }

    public override operator fun component2(): (T) -> Unit {
        throw NullPointerException()
    }
}
