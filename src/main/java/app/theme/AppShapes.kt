/*
 * Each object builds its value once, when first accessed, so every theme preset reads the same
 * Shapes and Typography instance.
 */
package app.theme

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography

/** Shapes shared by every preset: the Material 3 defaults. */
object AppShapes {
    val shapes = Shapes()
}

/** Typography shared by every preset: the Material 3 defaults. */
object AppTypography {
    val typography = Typography()
}
