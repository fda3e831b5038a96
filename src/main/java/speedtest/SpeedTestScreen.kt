/*
 * Shows the selected server's flag and place, measures one TCP connect time to it and colours the
 * result. The measurement starts once, when the screen enters composition, runs on the IO
 * dispatcher, and turns testing off when it ends, whether it succeeded or not. The content sits
 * behind loadAdScreen, whose result decides what onBack reports.
 */
@file:JvmName("SpeedTestScreenKt")

package speedtest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ServerConfig
import app.region.delayColor
import app.scaffold.loadAdScreen
import app.scaffold.DefaultScaffold
import app.theme.TextPrimary
import app.theme.VerticalSpacer
import app.util.flagForCountryCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vpn.AppGlobals
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Speed test: the ping of the current server, the time a connection to its first port takes, as
 * in a connection probe. onBack gets true until the ad reports a result.
 */
@Composable
fun SpeedTestScreen(modifier: Modifier = Modifier, onBack: (Boolean) -> Unit) {
    var returnBack by remember { mutableStateOf(true) }
    // Read once: picking another server while this screen is open does not change what it tests.
    val server = remember { AppGlobals.selectedServer }
    var testing by remember { mutableStateOf(true) }
    var ping by remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(Unit) {
        // With no selected server the ping stays null, so the text goes straight from Testing...
        // to Unreachable.
        ping = server?.let { measurePing(it) }
        testing = false
    }
    DefaultScaffold(modifier = modifier, title = "Speed Test", onBack = { onBack(returnBack) }) {
        loadAdScreen(onResult = { returnBack = false }) {
            Column(
                modifier = Modifier.fillMaxSize().padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (server != null) {
                    Image(flagForCountryCode(server.country), null, Modifier.size(70.dp, 45.dp))
                    Text("${server.country} ${server.city}", color = TextPrimary, fontSize = 16.sp)
                    VerticalSpacer(20)
                }
                val result = ping
                Text(
                    text = when {
                        testing -> "Testing..."
                        result == null -> "Unreachable"
                        else -> "Ping $result ms"
                    },
                    color = if (result == null) TextPrimary else delayColor(result),
                    fontSize = 24.sp
                )
            }
        }
    }
}

/** The milliseconds a TCP connection to the server takes, or null when it fails. */
suspend fun measurePing(server: ServerConfig): Int? = withContext(Dispatchers.IO) {
    // Only the first listed port is tried, so "443,1194" tests 443; an empty or non-numeric first
    // entry returns null without connecting.
    val port = server.ports.split(',').first().trim().toIntOrNull() ?: return@withContext null
    val start = System.nanoTime()
    try {
        // A timeout of zero or less falls back to 5000 ms. use closes the socket after connecting,
        // and a connect timeout is an IOException, so it also yields null.
        Socket().use { it.connect(InetSocketAddress(server.ip, port), if (server.timeout > 0) server.timeout else 5000) }
        ((System.nanoTime() - start) / 1_000_000).toInt()
    } catch (e: IOException) {
        null
    }
}
