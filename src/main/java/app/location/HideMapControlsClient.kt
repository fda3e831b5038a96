/*
 * Once a page finishes loading, runs a script in the WebView that hides the map's Leaflet control
 * container and its zoom-level element.
 */
package app.location

import android.webkit.WebView
import android.webkit.WebViewClient

class HideMapControlsClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // 注入脚本隐藏按钮
        view?.loadUrl(
            "javascript:(function(){\ndocument.getElementsByClassName('leaflet-control-container')[0].style.display = 'None';\ndocument.getElementById(\"zoom-level\").style.display = 'None'\n})()"
        )
    }
}
