package app.proxy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.settings.Settings
import app.theme.HorizontalSpacer
import app.theme.TextPrimary
import app.theme.VerticalSpacer
import app.ui.image.drawablePainter
import app.scaffold.DefaultScaffold
import com.dalvalia.network.securevpn.R
import kotlinx.coroutines.launch

/**
 * Shows the app list with a checkbox per app and writes the result to settings on back.
 * disallowedAppPackages holds the package ids excluded from the proxy, so an empty list means
 * every app is proxied and each row is checked when its id is absent.
 */
@Composable
fun ProxyAppsScreen(
    modifier: Modifier = Modifier,
    viewModel: ProxyAppsViewModel = viewModel(),
    onBack: () -> Unit,
) {
    // Recomposes whenever the view model emits a new apps state, which also restarts the trimming
    // effect below.
    val state by viewModel.apps.collectAsState()
    // A snapshot list, so every row and the "all apps" toggle that read it recompose when an id is
    // added or removed.
    val disallowedAppPackages = remember { mutableStateListOf<String>() }
    val collected = ArrayList<String>()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so it starts once and keeps collecting the stored exclusions for as long as
    // the screen stays composed.
    LaunchedEffect(Unit) {
        Settings.DisallowedApps.flow.collect {
            collected.addAll(it)
            disallowedAppPackages.addAll(it)
        }
    }

    // remember evaluates this only on first composition, so later changes to the list do not
    // update the initial value.
    var selectedAll by remember { mutableStateOf(disallowedAppPackages.isEmpty()) }

    // Keep only the disallowed packages that belong to the listed apps, once the apps are listed
    LaunchedEffect(state) {
        // The Loading state has no real app list, so trimming then could drop stored ids. Example:
        // stored {a, b, c} and listed apps a and b leaves {a, b}.
        if (state != ProxyAppsState.Loading) {
            disallowedAppPackages.retainAll(state.data.map { it.id }.toSet())
        }
    }

    // The back action saves a set, which collapses repeated ids, and calls onBack without waiting
    // for the launched save to finish.
    DefaultScaffold(modifier, "Proxy Apps", {
        coroutineScope.launch {
            Settings.DisallowedApps.save(disallowedAppPackages.toSet())
        }
        onBack()
    }) {
        Column(
            modifier = Modifier
                .padding(horizontal = 14.dp)
                .fillMaxWidth()
        ) {
            // Checked exactly when nothing is excluded. Tapping it while checked passes false and
            // excludes every listed app. Tapping it while unchecked clears the list.
            ProxyToggleRow(
                modifier = Modifier.fillMaxWidth(),
                label = "Proxy all apps",
                selected = disallowedAppPackages.isEmpty(),
                onClicked = { select, _ ->
                    if (select) {
                        // Applying proxy to all apps
                        disallowedAppPackages.clear()
                    } else {
                        // Disallowing all apps from being proxied
                        disallowedAppPackages.addAll(state.data.map { it.id })
                    }
                },
            )

            Text(
                text = "Or only proxy apps selected:",
                color = TextPrimary,
                fontSize = 14.sp,
            )

            VerticalSpacer(8)

            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // key(item.id) ties each row's remembered state to its package id rather than to
                // its position in the list.
                items(state.data) { item ->
                    key(item.id) {
                        ProxyToggleRow(
                            label = item.label,
                            icon = drawablePainter(item.app.icon),
                            id = item.id,
                            selected = !disallowedAppPackages.contains(item.id),
                            onClicked = { select, id ->
                                if (select) {
                                    // Takes the app off the exclusion list so it is proxied again.
                                    disallowedAppPackages.remove(item.id)
                                    selectedAll = disallowedAppPackages.isEmpty()
                                } else {
                                    // Disallowing this app from being proxied
                                    disallowedAppPackages.add(id!!)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * A stateless row that never stores its own selection. A tap anywhere on the row, shown without a
 * ripple, reports the inverted selected value together with the id, and the caller decides what
 * changes.
 */
@Composable
fun ProxyToggleRow(
    modifier: Modifier = Modifier,
    label: String,
    icon: Painter? = null,
    id: String? = null,
    selected: Boolean = false,
    onClicked: (Boolean, String?) -> Unit,
) {
    Row(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClicked(!selected, id) },
            )
            .padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its spacer are drawn only when a painter is given, so the "all apps" row
        // starts its label at the left edge.
        if (icon != null) {
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .size(50.dp),
            )
            HorizontalSpacer(14)
        }
        // weight(1f) lets the label take the leftover width, which pushes the checkbox to the
        // row's end.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = TextPrimary,
            fontSize = 14.sp,
        )
        // Picks the checked or unchecked drawable from selected, so the box only changes when the
        // caller passes a new value.
        Image(
            painter = painterResource(if (selected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked),
            contentDescription = null,
        )
    }
}
