/*
 * Handles three LoginActivity callbacks, chosen by kind: 0 takes a successful LoginResponse, logs
 * the stored user id and moves on to MainActivity; 1 shows an error string; any other kind locks
 * or unlocks the form during loading.
 */
package app.ui

import android.content.Intent
import android.util.Log
import android.view.View
import com.pelrevo.live.LoginActivity
import com.pelrevo.live.LoginResponse
import com.pelrevo.live.MainActivity

class LoginCallback(
    val activity: LoginActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val res = value as LoginResponse
                Log.d("APP_DEBUG", "Login Success. User ID in Prefs: ${activity.sessionManager.userId}")
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Finishing removes the login screen from the back stack, so pressing Back in
                // MainActivity does not return to it.
                activity.finish()
            }

            1 -> {
                val err = value as String
                activity.showMessage(err)
            }

            else -> {
                val loading = value as Boolean
                // Disabling the button and both fields while loading stops a second submit or
                // edits mid-request.
                activity.binding.btnLogin.isEnabled = !loading
                activity.binding.etUsername.isEnabled = !loading
                activity.binding.etPassword.isEnabled = !loading
                activity.binding.loadingProgress.visibility =
                    if (loading) View.VISIBLE else View.GONE
            }
        }
    }
}
