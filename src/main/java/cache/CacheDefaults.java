/*
 * Declares an empty final class with no fields or methods.
 */
package cache;

public final class CacheDefaults {
}
