/*
 * Colour constants of the theme; accent is reachable from Java as AppColors.getAccent().
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** Colour of the text on the app's dark screens. */
val TextPrimary = Color.White

object AppColors {
    /** Headlines and icons that stand out: the FAQ questions and their chevrons. */
    @JvmStatic
    @get:JvmName("getAccent")
    val accent = Color(0xFFFFD54F)
}
