/*
 * Empty class typed as the window extensions Function interface.
 */
package androidx.window.embedding;

import androidx.window.extensions.core.util.function.Function;

public final class w2TqZ_2 implements Function {
}
