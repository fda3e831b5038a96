@file:JvmName("ScaffoldSurfacesKt")

package app.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.util.DimensionUtils

/**
 * Lays content out in a padded column above a blurred white backdrop that follows the column's
 * measured size.
 */
@Composable
fun ScaffoldBox(
    modifier: Modifier = Modifier,
    // An omitted height becomes 20 dp. The value is applied as padding around the
    // column, not as a height.
    height: Dp = 20.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Remembered size of the content column, used to size the blurred backdrop.
    // Starts at zero, so the first frame draws a zero-size backdrop until the column
    // reports its size.
    var size by remember { mutableStateOf(IntSize.Zero) }
    Box(modifier.background(Color.Transparent), contentAlignment = Alignment.TopStart) {
        // The backdrop is emitted before the column, so it is the first child and draws
        // beneath the content.
        // Blurred, translucent white backdrop sized like the content
        Box(
            modifier
                .size(size.width.dp, size.height.dp)
                .background(Color(0xFFFFFFFF).copy(alpha = 0.9f), RoundedCornerShape(12.dp))
                .blur(10.dp, BlurredEdgeTreatment.Rectangle)
        )
        // onSizeChanged sits outside the padding, so the reported size is the content plus
        // twice the padding on each axis.
        Column(
            modifier = Modifier
                .onSizeChanged { size = storeSize(it) }
                .padding(height),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}

/**
 * Converts each axis with DimensionUtils.pxToDp before storing. Readers pass the stored
 * integers straight to Dp.
 */
fun storeSize(measured: IntSize): IntSize =
    IntSize(DimensionUtils.pxToDp(measured.width), DimensionUtils.pxToDp(measured.height))

/**
 * Shows the ScaffoldBox layout inside a Dialog.
 */
@Composable
fun ClickableSurface(
    modifier: Modifier = Modifier,
    height: Dp = 20.dp,
    // Without a handler, dismiss requests do nothing, and the dialog stays until the
    // caller stops composing it.
    onDismissRequest: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        ScaffoldBox(modifier, height, content)
    }
}
