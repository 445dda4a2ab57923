/*
 * Shows a screen of legal links. Two cards pass a fixed web address to WebViewActivity, and a
 * third opens an email composer with a preset subject. The toolbar navigation icon closes the
 * screen.
 */
package com.pelrevo.live

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import com.pelrevo.live.databinding.ActivityLegalBinding

class LegalActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLegalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The ?. skips the tint when the toolbar has no navigation icon.
        binding.toolbar.navigationIcon?.setTint(Color.WHITE)

        binding.cardPrivacy.setOnClickListener {
            openWebUrl("https://legal.example/privacy/")
        }

        binding.cardTerms.setOnClickListener {
            openWebUrl("https://legal.example/terms/")
        }

        binding.cardContact.setOnClickListener {
            // ACTION_SENDTO with mailto data limits the chooser to apps that handle email.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = "mailto:support@contact.example".toUri()
                putExtra(Intent.EXTRA_SUBJECT, "App Feedback")
            }
            try {
                startActivity(intent)
            } catch (e: Exception) {
                // No email app found
            }
        }
    }

    // Legal pages open in WebViewActivity through the URL extra.
    private fun openWebUrl(url: String) {
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("URL", url))
    }
}
