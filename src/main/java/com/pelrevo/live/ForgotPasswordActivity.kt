/*
 * Sends a password reset email for an address the user types in. The address is checked locally
 * first, then passed to FirebaseAuth. While the request is pending, setLoading locks the form. The
 * completion listener unlocks it and then either shows a dialog that closes the screen or shows
 * the error in a Snackbar. The back button and the back-to-login text both just finish the
 * activity.
 */
package com.pelrevo.live

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.pelrevo.live.databinding.ActivityForgotPasswordBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth

class ForgotPasswordActivity : AppCompatActivity() {

    lateinit var binding: ActivityForgotPasswordBinding
    lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()

        // Smooth fade-in for the layout
        binding.mainContainer.animate()
            .alpha(1f)
            .setDuration(600)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.tvBackToLogin.setOnClickListener {
            finish()
        }

        binding.btnSendReset.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()

            if (email.isEmpty()) {
                binding.etEmail.error = "Please enter your email"
                binding.etEmail.requestFocus()
                return@setOnClickListener
            }

            // This is only a format check on the string; it does not tell whether an account
            // exists for the address.
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.etEmail.error = "Please enter a valid email"
                binding.etEmail.requestFocus()
                return@setOnClickListener
            }

            // Clears an error left over from an earlier failed validation before the request
            // starts.
            binding.etEmail.error = null
            setLoading(true)

            // The listener runs on both success and failure, so setLoading(false) always unlocks
            // the form before either outcome is shown.
            auth.sendPasswordResetEmail(email)
                .addOnCompleteListener { task ->
                    setLoading(false)
                    if (task.isSuccessful) {
                        showSuccessState()
                    } else {
                        // Falls back to a fixed text when the exception, or its message, is null.
                        val errorMessage = task.exception?.message ?: "Failed to send reset email"
                        Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG).show()
                    }
                }
        }
    }

    /**
     * The dialog is not cancelable, so only "Got it" dismisses it, and that also closes this
     * screen.
     */
    fun showSuccessState() {
        // Confirm that the reset mail was sent
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle("Mail Sent")
            .setMessage("We've sent a password reset link to your email. Please check your inbox and follow the instructions.")
            .setPositiveButton("Got it") { _, _ ->
                finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Disabling the button and the field while loading prevents a second send for the same
     * request.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.btnSendReset.isEnabled = false
            binding.etEmail.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.btnSendReset.isEnabled = true
            binding.etEmail.isEnabled = true
        }
    }
}
