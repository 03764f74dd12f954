/*
 * Empty abstract class with no members, state or behavior.
 */
package app.compat;

public abstract class AbstractMarker {}
