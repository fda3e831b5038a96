/*
 * Renders the location screen body from the loading state. A completed lookup shows an info card,
 * an embedded web map centred on the coordinates, and a coordinates row. An error shows a retry
 * button that reloads with the same query, and any other state shows a loading overlay. The
 * factory builds the WebView once and the update block is empty, so later state changes don't
 * reload the map. Two web clients hide the map controls while the page loads and after it
 * finishes.
 */
package app.location

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import app.scaffold.ConnectionOverlay

import app.theme.VerticalSpacer

@Composable
fun LocationMapContent(
    closeButtonVisibility: MutableState<Boolean>,
    webReady: MutableState<Boolean>,
    locationState: State<LocationUiState>,
    viewModel: LocationViewModel,
    query: String?
) {

    // Runs on each composition in every state, so the caller's back icon stays shown and the web
    // flag is true even while loading or after an error.
    closeButtonVisibility.value = true
    webReady.value = true

    if (locationState.value is LocationUiState.Completed) {
        val geoInfo = (locationState.value as LocationUiState.Completed).data
        // Remembered without a key, so the URL keeps the coordinates from the first completed
        // result; for lat 48.85 and lon 2.35 it ends in #9/48.85/2.35, at zoom 9.
        val urlState = remember {
            mutableStateOf("https://maps.wikimedia.org/#9/${geoInfo.lat}/${geoInfo.lon}")
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 23.dp),
        ) {

            LocationInfoCard(geo = geoInfo)

            VerticalSpacer(20)

            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        // Transparent, so the clipped rounded corners show the screen behind until
                        // the page paints.
                        setBackgroundColor(Color.Transparent.toArgb())

                        loadUrl(urlState.value)

                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true

                        // Uses cached resources whenever they exist, even stale ones, and goes to
                        // the network only on a cache miss.
                        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

                        // Asking parents not to intercept keeps drags inside the map; returning
                        // false leaves the touch for the WebView itself to handle.
                        setOnTouchListener { v, _ ->
                            // 拦截地图交互，不让外层滚动
                            if (v is WebView) v.requestDisallowInterceptTouchEvent(true)
                            false
                        }
                        webViewClient = HideMapControlsClient()

                        webChromeClient = MapChromeClient()

                    }
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .height(420.dp)
                    .fillMaxWidth(),
                update = { },
            )


            VerticalSpacer(20)

            CoordinatesRow(
                modifier = Modifier,
                locationModel = geoInfo
            )

        }
    } else if (locationState.value is LocationUiState.Error) {
        ErrorRetryButton(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.dp),
            onClick = { viewModel.loadLocation(query) }
        )
    } else {
        Box(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            ConnectionOverlay(
                modifier = Modifier
                    .align(Alignment.Center),
                text = "Loading..."
            )
        }
    }
}
