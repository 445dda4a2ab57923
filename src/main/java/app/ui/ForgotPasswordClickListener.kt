/*
 * Handles clicks on the forgot-password screen. Actions 0 and 1 close the activity, and any other
 * value validates the typed email and asks Firebase Auth to send a reset email. It uses the
 * activity's binding, auth, setLoading and showSuccessState, so the activity's views must already
 * be inflated. Local validation errors appear on etEmail, and server failures on tilEmail.
 */
package app.ui

import android.util.Patterns
import android.view.View
import com.pelrevo.live.ForgotPasswordActivity
import com.google.firebase.auth.FirebaseAuthException

// Click actions of the forgot-password screen: back, go to login and reset, chosen by action.
class ForgotPasswordClickListener(val activity: ForgotPasswordActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.finish()
            else -> {
                // The view is asserted non-null here because only the reset action needs it, for
                // the press animation.
                val button = view!!
                // Animate Button Click
                button.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                    button.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }.start()

                // The email is trimmed so stray spaces neither fail the pattern check nor reach
                // the server.
                val email = activity.binding.etEmail.text.toString().trim()

                if (email.isEmpty()) {
                    activity.binding.etEmail.error = "Email is required"
                    activity.binding.etEmail.requestFocus()
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    activity.binding.etEmail.error = "Please enter a valid email"
                    activity.binding.etEmail.requestFocus()
                } else {
                    // Loading is switched on before the asynchronous call and switched off in its
                    // completion listener on both success and failure.
                    activity.setLoading(true)

                    activity.auth.sendPasswordResetEmail(email)
                        .addOnCompleteListener { task ->
                            activity.setLoading(false)
                            if (task.isSuccessful) {
                                activity.showSuccessState()
                            } else {
                                val exception = task.exception
                                // A non-Firebase exception or a missing one gives a null code,
                                // which falls through to the generic message.
                                val errorCode = (exception as? FirebaseAuthException)?.errorCode

                                when (errorCode) {
                                    "ERROR_INVALID_EMAIL" -> activity.binding.tilEmail.error = "Invalid email format"
                                    "ERROR_USER_NOT_FOUND" -> activity.binding.tilEmail.error = "No account found with this email"
                                    "ERROR_TOO_MANY_REQUESTS" -> activity.binding.tilEmail.error = "Too many attempts. Try again later"
                                    "ERROR_NETWORK_REQUEST_FAILED" -> activity.binding.tilEmail.error = "Network error. Please check your connection"
                                    else -> activity.binding.tilEmail.error = "Failed to send reset email"
                                }
                                // Focus goes back to the field so the user can correct the address
                                // and retry.
                                activity.binding.etEmail.requestFocus()
                            }
                        }
                }
            }
        }
    }
}
