/*
 * Declares an interface with no members, which types can implement as a marker.
 */
package app.gesture;

public interface LazyItemInfo {
}
