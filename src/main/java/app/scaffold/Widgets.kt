/*
 * Compose building blocks shared by the screens. DefaultCard, BlurBox and BlurDialog forward to
 * the ScaffoldButtonsKt and ScaffoldSurfacesKt composables, passing the current composer and
 * casting slot lambdas through slot. The rest are drawn here, and DisconnectDialog combines
 * BlurDialog, Button and GradientButton into the disconnect prompt.
 */
package app.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.TextPrimary
import app.theme.VerticalSpacer

/**
 * ScaffoldButtonsKt.ScaffoldButton as the screens call it: a clickable rounded card.
 */
@Composable
fun DefaultCard(modifier: Modifier = Modifier, onClick: () -> Unit = {}, content: @Composable BoxScope.() -> Unit) =
    ScaffoldButtonsKt.ScaffoldButton(modifier, onClick, slot(content), currentComposer, 0, 0)

/**
 * ScaffoldSurfacesKt.ScaffoldBox as the screens call it: content over a blurred backdrop, padded
 * by padding.
 */
@Composable
fun BlurBox(modifier: Modifier = Modifier, padding: Dp = 20.dp, content: @Composable ColumnScope.() -> Unit) =
    ScaffoldSurfacesKt.ScaffoldBox(modifier, padding.value, slot(content), currentComposer, 0, 0)

/**
 * ScaffoldSurfacesKt.ClickableSurface as the screens call it: a BlurBox in a dialog.
 */
@Composable
fun BlurDialog(
    modifier: Modifier = Modifier,
    padding: Dp = 20.dp,
    onDismissRequest: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) = ScaffoldSurfacesKt.ClickableSurface(modifier, padding.value, onDismissRequest, slot(content), currentComposer, 0, 0)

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
    // Set around the Row so Text and Icon inside pick up white from LocalContentColor; content
    // that passes its own colour overrides it.
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        // Order matters: clip comes before clickable so the press ripple stays inside the shape,
        // and padding comes last so the padded area is still filled and clickable.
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

/**
 * A spinner, with an optional line of text under it.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, text: String? = null) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // White, to stand out on the dark screens the indicator appears on.
        CircularProgressIndicator(color = Color.White)
        // A null text gives a bare spinner, with no spacer either.
        if (text != null) {
            VerticalSpacer(8)
            Text(text, color = TextPrimary, fontSize = 14.sp)
        }
    }
}

/**
 * Text drawn with an outline: the outline in strokeColor first, the filled text over it.
 */
@Composable
fun StrokedText(modifier: Modifier = Modifier, text: String, style: TextStyle, strokeColor: Color) {
    Box(modifier) {
        // Drawn first, so it sits beneath. The 4 px stroke is centred on the glyph outline, so
        // about 2 px of outline still shows once the second Text fills the glyphs.
        Text(text, style = style.copy(color = strokeColor, drawStyle = Stroke(width = 4f, join = StrokeJoin.Round)))
        // Same style without the stroke; Box places both Texts at the same origin so they line up.
        Text(text, style = style)
    }
}

/**
 * Asks before the VPN is disconnected: OK runs onConfirm, Cancel runs onDismiss.
 */
@Composable
fun DisconnectDialog(onConfirm: () -> Unit, onDismiss: () -> Unit = {}) {
    // A dismiss request from the dialog runs onDismiss, the same as Cancel.
    BlurDialog(onDismissRequest = onDismiss) {
        Text("Disconnect", color = Color(0xFF333333), fontSize = 20.sp)
        VerticalSpacer(20)
        Text("Do you want to disconnect the VPN?", color = Color(0xCC415A66), fontSize = 18.sp)
        VerticalSpacer(20)
        // SpaceEvenly gives equal gaps before, between and after the two buttons.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Button(
                onClick = onDismiss,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF625CD0)),
            ) { Text("Cancel") }
            // OK uses the gradient helper above, so its label is white by default.
            GradientButton(
                onClick = onConfirm,
                brush = Brush.horizontalGradient(listOf(Color(0xFFB94BF5), Color(0xFF625CD0))),
            ) { Text("OK") }
        }
    }
}
