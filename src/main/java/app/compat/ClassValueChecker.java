/*
 * Records once, at class load, whether java.lang.ClassValue can be loaded; any Throwable during
 * the lookup yields false.
 */
package app.compat;

public abstract class ClassValueChecker {

    public static final boolean hasClassValue;

    static {
        boolean result;
        try {
            Class.forName("java.lang.ClassValue");

            result = true;
        } catch (Throwable ignored) {
            result = false;
        }
        hasClassValue = result;
    }
}
