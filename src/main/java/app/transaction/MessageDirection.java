/*
 * Two constants whose ordinals, REQUEST 0 and RESPONSE 1, index this package's switch tables.
 */
package app.transaction;

public enum MessageDirection {
   REQUEST,
   RESPONSE
}
