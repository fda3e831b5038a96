@file:JvmName("TopBarScreenKt")

package app.scaffold

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.dalvalia.network.securevpn.R

/**
 * The app's screen frame: a full-screen background image, the overlay, and a scaffold with a
 * transparent top bar (title, back icon, actions) over the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBarScreen(
    modifier: Modifier = Modifier,
    title: String,
    onBack: () -> Unit,
    backEnabled: Boolean = true,
    showBackIcon: Boolean = true,
    actions: @Composable RowScope.() -> Unit = slot(ScaffoldDefaults.INSTANCE.emptyTopBar),
    overlay: @Composable () -> Unit = slot(ScaffoldDefaults.INSTANCE.emptyFooter),
    snackbarHost: @Composable () -> Unit = slot(ScaffoldDefaults.INSTANCE.emptyBody),
    content: @Composable BoxScope.() -> Unit,
) {
    BackHandler { topBarScreenBack(backEnabled, onBack) }
    Box {
        // The image is emitted first so the overlay and the scaffold, emitted later in the
        // same box, stack above it.
        Image(
            painter = painterResource(R.drawable.background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        overlay()
        // The top bar colors below use the same container value, so the scaffold and the bar
        // match.
        val containerColor = Color.Transparent
        Scaffold(
            modifier = modifier.systemBarsPadding(),
            topBar = {
                TopAppBar(
                    title = { TitleText(title) },
                    navigationIcon = { NavigationIcon(backEnabled, showBackIcon, onBack) },
                    actions = actions,
                    colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = containerColor),
                )
            },
            snackbarHost = snackbarHost,
            containerColor = containerColor,
        ) { padding ->
            // Content is inset by the scaffold padding so it lays out below the top
            // bar.
            Box(Modifier.padding(padding)) {
                content()
            }
        }
    }
}

/**
 * One of the ScaffoldDefaults slots as the composable type it is. An `as` to a composable function
 * type would check the lambda's arity, and the runtime's lambdas report 2 whatever their receiver.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> slot(lambda: Any): T = lambda as T

// Back presses are consumed; onBack only runs while back navigation is enabled.
private fun topBarScreenBack(backEnabled: Boolean, onBack: () -> Unit) {
    if (backEnabled) {
        onBack()
    }
}
