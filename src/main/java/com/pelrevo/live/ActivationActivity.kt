/*
 * Runs the device activation screen. A device that is already logged in skips straight to the main
 * screen. Otherwise the screen shows the code from ActivationViewModel and waits for an activated
 * response that includes a user. That session is then stored in both AuthManager and UserSession
 * before the TV or phone main activity opens.
 */
package com.pelrevo.live

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.content.UserSession
import com.pelrevo.live.databinding.ActivityActivationBinding

class ActivationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityActivationBinding
    private val viewModel: ActivationViewModel by viewModels()
    private lateinit var authManager: AuthManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        authManager = AuthManager(this)
        // This check runs before the layout is inflated, so an existing login never shows this
        // screen. The return also skips registering observers and generating a new code.
        if (authManager.isLoggedIn()) {
            goToMain()
            return
        }

        binding = ActivityActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeViewModel()
        
        // Start activation automatically once the layout is set. A recreated screen keeps the
        // ViewModel's code, which is the one being polled.
        if (viewModel.activationCode.value == null) viewModel.startActivationFlow()
    }

    private fun observeViewModel() {
        viewModel.activationCode.observe(this) { code ->
            binding.tvActivationCode.text = code
        }

        // The user check here backs the non-null assertion in saveSessionAndProceed. A response
        // marked activated but with no user is ignored.
        viewModel.isActivated.observe(this) { response ->
            if (response != null && response.activated && response.user != null) {
                saveSessionAndProceed(response)
            }
        }

        // An error only changes the status text. The view model keeps retrying registration by
        // itself.
        viewModel.error.observe(this) { errorMsg ->
            binding.tvStatus.text = errorMsg
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
        }
    }

    private fun saveSessionAndProceed(response: ActivationResponse) {
        val user = response.user!!
        // Fall back to an empty token when the response carries none
        val token = response.token ?: ""
        
        authManager.saveUser(user.id, user.username, token)
        
        // Normalize the premium flag from the user record
        val isPremium = parsePremium(user.isPremium)
        authManager.setPremium(isPremium, user.expiryDate)
        // MainActivity checks UserSession, so the same session is saved there too.
        UserSession(this).apply { saveSession(user.id, user.username, token, user.email); savePremiumStatus(user.expiryDate, isPremium) }

        Toast.makeText(this, "Device Activated! Welcome ${user.username}", Toast.LENGTH_LONG).show()
        goToMain()
    }

    private fun goToMain() {
        val intent = if (isTv()) {
            Intent(this, TvMainActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }
        // Clearing the task removes this screen from the back stack, so Back from the main screen
        // does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun isTv(): Boolean {
        // Leanback is the Android TV feature, so TVs open TvMainActivity and every other device
        // opens MainActivity.
        return packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK)
    }
}
