@file:JvmName("ScaffoldKt")

package app.scaffold

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The screen frame, TopBarScreenKt.topBarScreen, as the screens call it: DefaultScaffold in
 * Kotlin, ScaffoldKt.topBarScreen in Java. The defaults are topBarScreen's own.
 */
@JvmName("topBarScreen")
@Composable
fun DefaultScaffold(
    modifier: Modifier = Modifier,
    title: String,
    onBack: () -> Unit,
    backEnabled: Boolean = true,
    showBackIcon: Boolean = true,
    actions: @Composable RowScope.() -> Unit = slot(ScaffoldDefaults.INSTANCE.emptyTopBar),
    overlay: @Composable () -> Unit = slot(ScaffoldDefaults.INSTANCE.emptyFooter),
    snackbarHost: @Composable () -> Unit = slot(ScaffoldDefaults.INSTANCE.emptyBody),
    content: @Composable BoxScope.() -> Unit,
) = TopBarScreenKt.topBarScreen(
    modifier, title, onBack, backEnabled, showBackIcon, slot(actions), slot(overlay), slot(snackbarHost), slot(content),
    currentComposer, 0, 0,
)

/**
 * A slot lambda as the type it is used as. An `as` to a composable function type would check the
 * lambda's arity, and the runtime's lambdas report 2 whatever their receiver.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> slot(lambda: Any): T = lambda as T
