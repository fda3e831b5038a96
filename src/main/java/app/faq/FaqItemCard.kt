package app.faq

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppColors
import app.theme.VerticalSpacer

import com.dalvalia.network.securevpn.R

/**
 * Expandable card for one FAQ item. Tapping it toggles expanded, which switches the icon
 * angle, border, background, spacer and answer visibility together.
 */
@Composable
fun FaqItemCard(modifier: Modifier = Modifier, item: FaqData.Item) {
    // Remembered expanded state of the card. It starts as false, so every card first appears
    // collapsed.
    val expanded = remember { mutableStateOf(false) }
    // Angle read later by applyRotation for the expand icon. The target is 180 while
    // expanded and 0 while collapsed.
    val rotate = animateFloatAsState(if (FaqScreenKt.isExpanded(expanded)) 180.0f else 0.0f, label = "rotate")
    // Expanded cards get a 1-unit border built from a color list. Collapsed cards get a
    // zero-width border in Color.Transparent.
    val border = if (FaqScreenKt.isExpanded(expanded)) {
        BorderStroke(1.dp, Brush.verticalGradient(listOf(Color(0x00FFFFFF), Color(0x00FFFFFF))))
    } else {
        BorderStroke(0.dp, Color.Transparent)
    }
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        // Only the container color is replaced, by Color.Transparent.
        colors = CardDefaults.cardColors().copy(containerColor = Color.Transparent),
        border = border,
    ) {
        // Card body: a column holding a header row (headline and icon), a spacer
        // shown only while expanded, and the animated answer.
        // The fill switches with isExpanded. Expanded passes two different
        // colors, while collapsed passes one color twice. The background is applied to the
        // caller's modifier, not to the full-width card modifier.
        val background = modifier.background(
            Brush.verticalGradient(
                if (FaqScreenKt.isExpanded(expanded)) {
                    listOf(Color(0xFF625CD0), Color(0xFFB94BF5))
                } else {
                    listOf(Color(0x1AFFFFFF), Color(0x1AFFFFFF))
                }
            )
        )
        Column(
            background
                // It needs no key because it toggles the captured state object rather than a
                // copied value.
                .clickable { FaqScreenKt.toggleExpanded(expanded) }
                .padding(horizontal = 15.dp, vertical = 13.dp)
                .fillMaxWidth()
        ) {
            Row(Modifier.fillMaxWidth()) {
                // Headline at size 20 in AppColors.accent, the same accent
                // used to tint the icon.
                Text(
                    text = item.getHeadline(),
                    modifier = Modifier.weight(2.0f),
                    fontSize = 20.sp,
                    style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.accent),
                )
                Icon(
                    painter = painterResource(R.drawable.ic_expand),
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer { FaqScreenKt.applyRotation(rotate, this) },
                    tint = AppColors.accent,
                )
            }
            if (FaqScreenKt.isExpanded(expanded)) {
                VerticalSpacer(16)
            }
            // Visibility follows the same expanded flag as the icon angle and
            // border.
            AnimatedVisibility(
                visible = FaqScreenKt.isExpanded(expanded),
                content = FaqItemAnswerContent(item) as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        }
    }
}
