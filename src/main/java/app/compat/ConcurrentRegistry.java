/*
 * Holds one thread-safe raw map per instance, exposed as a public field.
 */
package app.compat;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {

    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
