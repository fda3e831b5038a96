package app.scaffold

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Navigation slot; the icon appears only when back is both enabled and shown.
 */
@Composable
fun NavigationIcon(backEnabled: Boolean, showBackIcon: Boolean, onBack: () -> Unit) {
    if (backEnabled && showBackIcon) {
        IconButton(
            onClick = onBack,
            modifier = Modifier.clip(RoundedCornerShape(10.dp)),
            content = ScaffoldDefaults.INSTANCE.iconSlot as @Composable () -> Unit,
        )
    }
}
