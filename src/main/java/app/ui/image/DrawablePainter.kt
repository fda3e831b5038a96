/*
 * Bridges platform Drawables into Compose drawing. The painter reports the drawable's intrinsic
 * size, and on each draw it stretches the drawable to the area it is given and draws it on the
 * native canvas.
 */
package app.ui.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.roundToInt

/**
 * A painter that draws an Android drawable (an app icon, say) at the size it is given. A drawable
 * without an intrinsic size has none as a painter either.
 */
@Composable
fun drawablePainter(drawable: Drawable): Painter = remember(drawable) {
    // remember(drawable) keeps one painter until a different drawable is passed.
    object : Painter() {
        override val intrinsicSize: Size
            get() = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }

        override fun DrawScope.onDraw() {
            drawIntoCanvas {
                // Bounds are set on every draw and rounded to whole pixels; for example, a 47.6 by
                // 47.6 area gives bounds 0, 0, 48, 48.
                drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                drawable.draw(it.nativeCanvas)
            }
        }
    }
}
