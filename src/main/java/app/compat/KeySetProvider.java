/*
 * Single-method contract that returns a raw set of supported keys.
 */
package app.compat;

import java.util.Set;

public interface KeySetProvider {

    Set getSupportedKeys();
}
