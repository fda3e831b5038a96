/*
 * On every loading progress update, re-runs the script that hides the Leaflet control container
 * and zoom-level element, then defers to the base client.
 */
package app.location

import android.webkit.WebChromeClient
import android.webkit.WebView

class MapChromeClient: WebChromeClient(){
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        view?.loadUrl("javascript:(function(){\ndocument.getElementsByClassName('leaflet-control-container')[0].style.display = 'None';\ndocument.getElementById(\"zoom-level\").style.display = 'None'\n})()")
        super.onProgressChanged(view, newProgress)
    }
}
