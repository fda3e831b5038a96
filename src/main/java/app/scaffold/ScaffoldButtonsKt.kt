@file:JvmName("ScaffoldButtonsKt")

package app.scaffold

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A rounded, gradient-bordered button surface that hosts caller content in a box.
 */
@Composable
fun ScaffoldButton(
    modifier: Modifier = Modifier,
    // An omitted onClick becomes a no-op, so the box still reacts to taps without
    // doing anything.
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // One radius is shared by the clip, border and fill shapes so that their edges
    // coincide.
    val shape = RoundedCornerShape(12.dp)
    // Clip comes first in the chain, so the border, the fill and the later click
    // indication stay inside the rounded corners. Both fill stops use the same color,
    // which makes the fill uniform.
    Box(
        modifier = modifier
            .clip(shape)
            .border(BorderStroke(1.34.dp, Brush.horizontalGradient(listOf(Color(0x33FFFFFF), Color(0x1AFFFFFF)))), shape)
            .background(Brush.horizontalGradient(listOf(Color(0x1AFFFFFF), Color(0x1AFFFFFF))), shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}

/**
 * A rounded button filled with a brush; its content is a row (icon, spacer, text ...) in white
 * unless the content sets its own colour.
 */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(12.dp),
    brush: Brush,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        Row(
            modifier = modifier
                .clip(shape)
                .background(brush, shape)
                .clickable(onClick = onClick)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}
