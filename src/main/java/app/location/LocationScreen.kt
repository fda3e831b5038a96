/*
 * Provides the location screen and the pieces it is built from. The screen entry point starts a
 * lookup once, then wraps the map content in a scaffold and an interstitial ad loader. Its back
 * action reports whether an ad result has come in. The info card, labelled value cells and
 * coordinates row turn a GeoInfo into cards, and the retry button lets the error state ask for a
 * new lookup.
 */
package app.location

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.adloader.AdPolicy
import app.adloader.AdTracker
import app.adloader.LoadType

import app.api.GeoInfo

import app.util.flagForCountryCode

import app.scaffold.loadAdScreen
import app.scaffold.DefaultScaffold

import app.theme.HorizontalSpacer
import app.theme.TextPrimary
import app.theme.VerticalSpacer

@Composable
fun ErrorRetryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Centres a message and a Retry button inside whatever size the caller's modifier gives; the
    // click is passed straight through.
    Box(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "There was an error with the request. Please try again.",
                color = TextPrimary,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
            )
            Button(
                onClick = onClick,
            ) {
                Text(text = "Retry")
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LocationInfoCard(
    modifier: Modifier = Modifier,
    geo: GeoInfo = GeoInfo(
        /* cityName = */ "Unknown",
        /* countryCode = */ "Unknown",
        /* countryName = */ "Unknown",
        /* ip = */ "Unknown",
        /* isp = */ "Unknown",
        /* lat = */ 0.0,
        /* lon = */ 0.0,
        /* regionName = */ "Unknown",
        /* status = */ "Unknown",
    )
) {
    // 国家信息行
    Row(
        modifier = modifier
            .widthIn(max = 400.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = Color(0x1AFFFFFF),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 国旗区域
        Image(
            painter = flagForCountryCode(geo.countryCode),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .size(width = 70.dp, height = 45.dp),
            contentScale = ContentScale.FillBounds,
        )

        HorizontalSpacer(15)

        // 国家详细信息（在国旗右侧）
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            // Each text scrolls as a marquee when it is longer than the column, which weight(1f)
            // limits to the width left beside the flag; a null name or IP shows Unknown.
            Text(
                text = geo.countryName ?: "Unknown",
                modifier = Modifier
                    .basicMarquee(),
                color = TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            VerticalSpacer(5)

            // IP 地址
            Text(
                text = geo.ip ?: "Unknown",
                modifier = Modifier
                    .basicMarquee(),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}

@Composable
fun LabeledValueText(
    modifier: Modifier = Modifier,
    value: String,
    name: String,
) {
    // Both stops are the same colour, so the fill is flat; the border below fades from a stronger
    // to a fainter white from top to bottom.
    val backgroundBrush = Brush.verticalGradient(
        colors = listOf(
            Color(0x1AFFFFFF),
            Color(0x1AFFFFFF)
        )
    )
    Column(
        modifier = modifier
            .background(
                brush = backgroundBrush,
                shape = RoundedCornerShape(12.dp),
            )
            .border(
                width = 1.dp,
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0x3FFFFFFF),
                        Color(0x1AFFFFFF)
                    )
                ),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The value sits above its label, for example 48.8566 over Latitude.
        Text(
            text = value,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold,
        )
        VerticalSpacer(5)
        Text(
            text = name,
            color = Color(0x80FFFFFF),
            fontSize = 15.sp,
            fontWeight = FontWeight.ExtraBold,
        )
    }
}

/**
 * Location screen: loads the location for [query] and passes the back state to [onBack].
 */
@Composable
fun TopBarWithBack(
    modifier: Modifier = Modifier,
    viewModel: LocationViewModel = viewModel(factory = LocationViewModel.factory),
    query: String? = null,
    onBack: (Boolean) -> Unit
) {

    // Recomposes this screen whenever the view model publishes a new state; the state object is
    // handed down to the map content.
    val uiState = viewModel.uiState.collectAsState()
    // 加载数据
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the lookup runs once when the screen enters composition, not on
        // recomposition, and a changed query doesn't start a new one.
        viewModel.loadLocation(query)
    }

    // Drives the scaffold's back icon; the map content sets it to true.
    val closeButtonVisibility = remember { mutableStateOf(true) }
    // onDismiss reads this when back is pressed, so onBack gets true before any ad result and
    // false for every back press after one.
    val returnBack = remember { mutableStateOf(true) }
    // Starts false; LocationMapContent sets it to true on its first composition.
    val webReady = remember { mutableStateOf(false) }
    val onDismiss: () -> Unit = { onBack(returnBack.value) }

    DefaultScaffold(
        modifier = modifier,
        title = "",
        onBack = onDismiss,
        showBackIcon = closeButtonVisibility.value,
    ) {
        // Interstitial ads load automatically only when the ad policy is enabled; a dismissal logs
        // a skipped close, while a result is logged and flips the back state.
        loadAdScreen(
            type = LoadType.INTER,
            autoLoad = AdPolicy.isEnabled(),
            onDismiss = {
                AdTracker.logEvent(AdTracker.Events.closed, AdTracker.Values.skipped)
            },
            onResult = { result ->
                AdTracker.logEvent(AdTracker.Events.result, result)
                returnBack.value = false
            },
        ) {
            // Rendered as the ad loader's content, with the shared state holders passed down so
            // the map body can update them.
            LocationMapContent(
                closeButtonVisibility = closeButtonVisibility,
                webReady = webReady,
                locationState = uiState,
                viewModel = viewModel,
                query = query
            )
        }
    }
}

@Composable
fun CoordinatesRow(
    modifier: Modifier = Modifier,
    locationModel: GeoInfo
) {
    // The row's height is fixed to the minimum intrinsic height of its taller cell.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        // Equal weights split the width evenly between latitude and longitude after the 12 dp gap;
        // values use Double.toString, so a zero coordinate shows as 0.0.
        LabeledValueText(
            modifier = Modifier
                .weight(1f),
            value = locationModel.lat.toString(), name = "Latitude"
        )
        HorizontalSpacer(12)
        LabeledValueText(
            modifier = Modifier
                .weight(1f),
            value = locationModel.lon.toString(), name = "Longitude"
        )

    }
}
