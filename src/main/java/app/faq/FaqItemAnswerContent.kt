package app.faq

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The answer text of one FAQ item, drawn by FaqItemAnswerContent.
 */
@Composable
fun AnimatedVisibilityScope.drawAnswer(item: FaqData.Item) {
    // Answer text at size 19, one step below the 20 used for the headline. Its style is the
    // theme's body style in white at alpha 0x99.
    Text(
        text = item.getContent(),
        fontSize = 19.sp,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodyMedium.copy(color = Color(0x99FFFFFF)),
    )
}
