/*
 * Two packed Compose color values: opaque white and an opaque light grey.
 */
package app.image;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorConstants {
    public final static long whiteColor=ColorKt.Color(0xFFFFFFFFL);
    public final static long accentColor=ColorKt.Color(0xFFCBCBCBL);
}
