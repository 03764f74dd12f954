/*
 * Holds a single process-wide AtomicBoolean, initially false, shared through a static field.
 */
package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitFlags {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
