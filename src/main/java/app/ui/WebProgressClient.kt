/*
 * Mirrors a WebView's loading progress on the activity's progress bar, showing the bar while
 * loading and hiding it once progress reaches 100.
 */
package app.ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.pelrevo.live.WebViewActivity

class WebProgressClient(
    private val activity: WebViewActivity
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        activity.binding.progressBar.progress = newProgress
        if (newProgress == 100) activity.binding.progressBar.visibility = View.GONE else activity.binding.progressBar.visibility = View.VISIBLE
    }
}
