/*
 * Opens the URL extra in an embedded WebView with JavaScript on and puts the TITLE extra in the
 * toolbar. WebProgressClient gets this activity. Back steps through page history before it closes
 * the screen.
 */
package com.pelrevo.live

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.pelrevo.live.databinding.ActivityWebViewBinding
import app.ui.WebProgressClient

/**
 * Displays the web page given by the URL and TITLE extras within the app.
 */
class WebViewActivity : AppCompatActivity() {
    lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If an extra is missing, a default is used, so the activity still opens without it.
        val url = intent.getStringExtra("URL") ?: ""
        val title = intent.getStringExtra("TITLE") ?: "ACME TV"

        binding.tvToolbarTitle.text = title
        binding.btnBack.setOnClickListener { finish() }

        // WebView configuration
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        binding.webView.webViewClient = WebViewClient()
        
        binding.webView.webChromeClient = WebProgressClient(this)

        binding.webView.loadUrl(url)
    }

    /**
     * Enables back navigation within the web view history.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // Reached on the first page, so the default handling finishes the activity.
            super.onBackPressed()
        }
    }
}
