/*
 * Declares an abstract class with no members, which cannot be instantiated directly.
 */
package app.gesture;

public abstract class EmptyMarker {
}
