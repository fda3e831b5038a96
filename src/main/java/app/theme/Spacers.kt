/*
 * Fixed-size blank gaps for columns and rows, sized in dp from plain integers; for example,
 * VerticalSpacer(8) is 8.dp high. Java sees them in class Spacers.
 */
@file:JvmName("Spacers")

package app.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Empty space of the given height in dp. */
@Composable
fun VerticalSpacer(height: Int) {
    Spacer(Modifier.height(height.dp))
}

/** Empty space of the given width in dp. */
@Composable
fun HorizontalSpacer(width: Int) {
    Spacer(Modifier.width(width.dp))
}
