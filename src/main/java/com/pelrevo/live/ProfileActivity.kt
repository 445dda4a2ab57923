/*
 * Shows the profile of the user whose id UserSession stores. The screen subscribes to
 * viewModel.userProfile with a FunctionObserver that wraps MultiCallback, then asks the view model
 * to load that user; updates arrive only while the activity is at least started.
 */
package com.pelrevo.live

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.content.UserSession
import app.ui.ChannelViewModel
import app.ui.FunctionObserver
import app.ui.MultiCallback
import com.pelrevo.live.databinding.ActivityProfileBinding

class ProfileActivity : AppCompatActivity() {

    lateinit var binding: ActivityProfileBinding
    private val viewModel: ChannelViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.userProfile.observe(this, FunctionObserver(0, MultiCallback(this, 1)))

        val session = UserSession(this)
        viewModel.loadUser(session.getUserId())
    }

}
