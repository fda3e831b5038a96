/*
 * Renders a fixed-size card for a loaded native ad and reports once, through onEvent, that it is
 * shown; with no ad it renders nothing.
 */
package app.nativead

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The native ad slot of the ad gate's content: the loaded ad in a plain labelled box, and nothing
 * without one. onEvent gets 1 once the ad is on screen.
 */
@Composable
fun NativeAd(ad: NativeAdHolder?, modifier: Modifier = Modifier, onEvent: (Int) -> Unit = {}) {
    // A null ad returns before the effect, so onEvent is never called for it.
    if (ad == null) return
    // Keyed on ad, so it runs once when this ad first composes and again only when a different ad
    // is passed, not on every recomposition.
    LaunchedEffect(ad) { onEvent(1) }
    // Full width, 120.dp high, on a light background with 12.dp rounded corners; the caller's
    // modifier comes first in the chain.
    Box(
        modifier.fillMaxWidth().height(120.dp).background(Color(0xFFE3ECF8), RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text("Ad", color = Color(0xFF3A4A5E))
    }
}
