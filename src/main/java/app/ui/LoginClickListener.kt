/*
 * Serves three LoginActivity buttons, chosen by kind: 0 submits the login form, 1 opens
 * registration, and any other value opens the forgot-password screen.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.pelrevo.live.ForgotPasswordActivity
import com.pelrevo.live.LoginActivity
import com.pelrevo.live.RegisterActivity

class LoginClickListener(
    val activity: LoginActivity,
    val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
        val username = activity.binding.etUsername.text.toString().trim()
        val password = activity.binding.etPassword.text.toString().trim()
        val deviceId = activity.sessionManager.getDeviceId()

        // Both fields are trimmed first, so whitespace-only input counts as empty and shows the
        // message instead of calling loginUser. LoginCallback kind 0 receives success and kind 1
        // receives the error text.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            activity.viewModel.loginUser(
                username, password, deviceId,
                LoginCallback(activity, 0),
                LoginCallback(activity, 1)
            )
        } else {
            activity.showMessage("Please fill all fields")
        }
            }
            1 -> {
        activity.startActivity(Intent(activity, RegisterActivity::class.java))
            }
            else -> {
        activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java))
            }
        }
    }
}
