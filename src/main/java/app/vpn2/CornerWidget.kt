/*
 * Draws the corner drawable; the modifier sets its place and size, and the null contentDescription
 * keeps it out of accessibility.
 */
package app.vpn2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.dalvalia.network.securevpn.R

/** The small image in a screen's corner (the top right of the Guidance screen). */
@Composable
fun CornerWidget(modifier: Modifier = Modifier) {
    Image(painter = painterResource(R.drawable.ic_corner), contentDescription = null, modifier = modifier)
}
