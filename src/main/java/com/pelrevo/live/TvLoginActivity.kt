/*
 * Shows the TV login layout through view binding and keeps loginPoller posted to the main looper
 * only while the activity is resumed.
 */
package com.pelrevo.live

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.pelrevo.live.databinding.ActivityTvLoginBinding

class TvLoginActivity : AppCompatActivity() {

    val handler = Handler(Looper.getMainLooper())

    // Posted while resumed and removed on pause; it does nothing.
    val loginPoller = Runnable { }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val binding =
            ActivityTvLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    override fun onPause() {
        super.onPause()
        // Removing the callback on pause drops any post still queued, so it cannot run while the
        // screen is not in front.
        handler.removeCallbacks(loginPoller)
    }

    override fun onResume() {
        super.onResume()
        handler.post(loginPoller)
    }
}
