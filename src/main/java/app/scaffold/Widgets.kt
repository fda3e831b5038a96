package app.scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.TextPrimary
import app.theme.VerticalSpacer

/**
 * A spinner, with an optional line of text under it.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, text: String? = null) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(color = Color.White)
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
        Text(text, style = style.copy(color = strokeColor, drawStyle = Stroke(width = 4f, join = StrokeJoin.Round)))
        Text(text, style = style)
    }
}

/**
 * Asks before the VPN is disconnected: OK runs onConfirm, Cancel runs onDismiss.
 */
@Composable
fun DisconnectDialog(onConfirm: () -> Unit, onDismiss: () -> Unit = {}) {
    ClickableSurface(onDismissRequest = onDismiss) {
        Text("Disconnect", color = Color(0xFF333333), fontSize = 20.sp)
        VerticalSpacer(20)
        Text("Do you want to disconnect the VPN?", color = Color(0xCC415A66), fontSize = 18.sp)
        VerticalSpacer(20)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Button(
                onClick = onDismiss,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF625CD0)),
            ) { Text("Cancel") }
            GradientButton(
                onClick = onConfirm,
                brush = Brush.horizontalGradient(listOf(Color(0xFFB94BF5), Color(0xFF625CD0))),
            ) { Text("OK") }
        }
    }
}
