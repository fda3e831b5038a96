/*
 * Draws the selected-item drawable at its own size unless the modifier sizes it.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.dalvalia.network.securevpn.R

/** The mark of the selected item. */
@Composable
fun SelectedIndicator(modifier: Modifier = Modifier) {
    // A null description tells accessibility services to skip the image.
    Image(painter = painterResource(R.drawable.ic_selected), contentDescription = null, modifier = modifier)
}
