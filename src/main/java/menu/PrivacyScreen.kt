/*
 * Shows a fixed policy text from string resources inside the shared scaffold, which receives
 * onBack.
 */
package menu

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.scaffold.DefaultScaffold
import app.theme.TextPrimary

import com.dalvalia.network.securevpn.R

/**
 * The app's privacy policy, from its string resources, in the screen frame with back.
 */
@Composable
fun PrivacyScreen(modifier: Modifier = Modifier, onBack: () -> Unit) {
    DefaultScaffold(modifier, stringResource(R.string.privacy_title), onBack) {
        // The Text itself scrolls, and padding comes after verticalScroll, so the side margins
        // belong to the scrolled content; the caller's modifier goes to the scaffold, not to the
        // text.
        Text(
            text = stringResource(R.string.privacy_policy),
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
            color = TextPrimary,
            fontSize = 16.sp,
        )
    }
}
