/*
 * Login screen that forwards straight to MainActivity when UserSession reports an existing login.
 * Otherwise it shows the form and can show a session-expired notice requested by the launching
 * intent. It mirrors ChannelViewModel's loading LiveData into the enabled state of the form. Three
 * views share LoginClickListener, and each gets the activity and a different integer.
 */
package com.pelrevo.live

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.ui.ChannelViewModel
import app.ui.LoginClickListener
import app.ui.ContextHelper
import app.content.UserSession
import com.pelrevo.live.databinding.ActivityLoginBinding
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.Snackbar

class LoginActivity : AppCompatActivity() {

    lateinit var sessionManager: UserSession
    lateinit var binding: ActivityLoginBinding
    /**
     * Delegated to viewModels(), so the same instance is kept across configuration changes of this
     * activity.
     */
    val viewModel: ChannelViewModel by viewModels()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextHelper.wrap(newBase))
    }

    // Helper function to show Snackbar
    fun showMessage(message: String) {
        // Uses binding, so it is only valid after binding is inflated in onCreate.
        val mSnackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        
        // The text color is reached by casting the first child to SnackbarContentLayout, which
        // relies on Material's internal Snackbar view layout.
        mSnackBar.view.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.primary, theme)))
        val textColor = resources.getColor(R.color.white, theme)
        ((mSnackBar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)

        mSnackBar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManager = UserSession(this)

        // Checked before inflating, so a logged-in user never sees the form. finish removes this
        // screen from the back stack, and return leaves binding uninitialized.
        if (sessionManager.isLoggedIn()) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The flag defaults to false when the extra is absent.
        if (intent.getBooleanExtra("SESSION_EXPIRED", false)) {
            showMessage("Session expired. Please login again.")
        }

        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading) {
                // Clearing the text leaves room for the progress indicator; the else branch
                // restores "Sign In".
                binding.btnLogin.text = ""
                binding.loadingProgress.visibility = android.view.View.VISIBLE
                binding.btnLogin.isEnabled = false
                binding.etUsername.isEnabled = false
                binding.etPassword.isEnabled = false
                binding.tvCreateAccount.isEnabled = false
            } else {
                binding.btnLogin.text = "Sign In"
                binding.loadingProgress.visibility = android.view.View.GONE
                binding.btnLogin.isEnabled = true
                binding.etUsername.isEnabled = true
                binding.etPassword.isEnabled = true
                binding.tvCreateAccount.isEnabled = true
            }
        })

        // These three listeners differ only in their integer argument: 0, 1 and 2.
        binding.btnLogin.setOnClickListener(LoginClickListener(this, 0))

        binding.tvCreateAccount.setOnClickListener(LoginClickListener(this, 1))

        binding.tvForgotPassword.setOnClickListener(LoginClickListener(this, 2))
    }
}
