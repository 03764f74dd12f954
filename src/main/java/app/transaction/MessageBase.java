/*
 * Declares no members, so subclasses inherit nothing from it beyond the abstract supertype itself.
 */
package app.transaction;

public abstract class MessageBase {
}
