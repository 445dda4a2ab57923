/*
 * Hosts the registration form. onCreate builds a CatalogRepository from UserSession and hands both
 * clicks to RegisterClickListener instances, told apart by 0 and 1. setLoading switches the
 * button, the four inputs and the progress bar together, and showSnackbar shows messages on a red
 * background with white text.
 */
package com.pelrevo.live

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.content.UserSession
import app.ui.CatalogRepository
import app.ui.ContextHelper
import app.ui.RegisterClickListener
import com.pelrevo.live.databinding.ActivityRegisterBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

class RegisterActivity : AppCompatActivity() {

    lateinit var binding: ActivityRegisterBinding
    lateinit var userRepository: CatalogRepository

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextHelper.wrap(newBase))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pref = UserSession(this)
        userRepository = CatalogRepository(this, pref)

        binding.btnRegister.setOnClickListener(RegisterClickListener(this, 0))

        binding.tvBackToLogin.setOnClickListener(RegisterClickListener(this, 1))
    }





    /**
     * Passing true disables the button and all four inputs and shows the progress bar. Passing
     * false re-enables them and hides it.
     */
    fun setLoading(isLoading: Boolean) {
        binding.btnRegister.isEnabled = !isLoading
        binding.etUsername.isEnabled = !isLoading
        binding.etEmail.isEnabled = !isLoading
        binding.etPhone.isEnabled = !isLoading
        binding.etPassword.isEnabled = !isLoading
        binding.loadingProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    // Passing true disables the form, as setLoading(true) does.
    fun setFormDisabled(disabled: Boolean) {
        setLoading(disabled)
    }

    /**
     * Reaches the message TextView by casting the Snackbar view to a ViewGroup and its first child
     * to SnackbarContentLayout. The casts throw ClassCastException if that child is of another
     * type. The theme-aware getColor overload needs API 23 or later.
     */
    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.netflix_red, theme)))
        val tv = ((snackbarView as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
        tv.setTextColor(resources.getColor(R.color.white, theme))
        snackbar.show()
    }}
