@file:JvmName("BitmapPainters")

package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import com.dalvalia.network.securevpn.R

/**
 * Fits bitmap into the size canvas with a 10 px margin, keeping its aspect ratio, over a filled
 * background. The result is a new ARGB_8888 bitmap.
 */
fun createScaledPainter(size: Size, bitmap: Bitmap): Painter {
    val canvasBitmap = Bitmap.createBitmap(size.width.toInt(), size.height.toInt(), Bitmap.Config.ARGB_8888)
    val imageBitmap = canvasBitmap.asImageBitmap()
    val canvas = Canvas(imageBitmap)
    // Fit scale. With a 200×150 canvas and a 100×100 source, min(190/100, 140/100) = 1.4, so the
    // source is drawn at 140×140.
    val min = Math.min((imageBitmap.width - 10.0F) / bitmap.width, (imageBitmap.height - 10.0F) / bitmap.height)
    val bounds = Rect(Offset.Zero, Size(bitmap.width * min, bitmap.height * min))
    val bounds2 = Rect(Offset.Zero, Size(size.width, size.height))

    val paint = Paint()
    paint.color = Color(0xFFB38FF9)
    paint.style = PaintingStyle.Fill
    canvas.drawRect(bounds2, paint)

    // Draws the source image centered on the filled background.
    canvas.drawImageRect(
        bitmap.asImageBitmap(),
        dstOffset = IntOffset((size.center.x - bounds.center.x).toInt(), (size.center.y - bounds.center.y).toInt()),
        dstSize = IntSize(bounds.width.toInt(), bounds.height.toInt()),
        paint = Paint(),
    )
    return BitmapPainter(imageBitmap)
}

/**
 * An omitted size is 100×70 dp, converted to pixels.
 */
@JvmName("rememberPlaceholderPainter")
@Composable
fun rememberPlaceholderPainter(
    size: Size = Size(DimensionUtils.dpToPx(100).toFloat(), DimensionUtils.dpToPx(70).toFloat()),
): Painter = loadPlaceholderPainter(LocalContext.current, size)

fun loadPlaceholderPainter(context: Context, size: Size): Painter {
    // The resource is decoded again on every call, and nothing is cached.
    val placeholderBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.placeholder)
    return createScaledPainter(size, placeholderBitmap)
}
