/*
 * Holds a 48 dp minimum touch size as a Dp value kept in a float field.
 */
package app.gesture;

import androidx.compose.ui.unit.Dp;

public abstract class TouchTargetDefaults {
    public static final float minTouchSize = Dp.constructor_impl(48);
}
