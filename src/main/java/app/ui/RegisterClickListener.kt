/*
 * Handles the register screen's buttons: selector 0 checks the form and submits it, and any other
 * selector closes the screen. Before submitting, all four trimmed fields must be non-empty and the
 * email must match the platform pattern. The request runs in the activity's lifecycle scope, and
 * every outcome is reported in a snackbar. The loading state is cleared in a finally block, so it
 * is reset on each exit from the coroutine, including the early return after a failed request.
 */
package app.ui

import android.util.Patterns
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pelrevo.live.RegisterActivity
import kotlinx.coroutines.launch

internal class RegisterClickListener(private val activity: RegisterActivity, private val selector: Int) : View.OnClickListener {
    public override fun onClick(v: View?) {
        when (selector) {
            0 -> {
                val username = activity.binding.etUsername.text.toString().trim()
                val email = activity.binding.etEmail.text.toString().trim()
                val phone = activity.binding.etPhone.text.toString().trim()
                // The password is trimmed too, so leading and trailing spaces never reach the
                // server.
                val password = activity.binding.etPassword.text.toString().trim()

                if (username.isNotEmpty() && email.isNotEmpty() &&
                    password.isNotEmpty() && phone.isNotEmpty()
                ) {
                    // The email check runs only once every field is filled, and it returns before
                    // loading starts.
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        activity.showSnackbar("Invalid email address")
                        return
                    }
                    activity.setLoading(true)

                    // The coroutine belongs to the activity lifecycle and is cancelled when the
                    // activity is destroyed.
                    activity.lifecycleScope.launch {
                        try {
                            // A request exception shows "Connection failed".
                            val response = try {
                                ApiClient.apiService.register(
                                    RegisterRequest(username, email, password, phone)
                                )
                            } catch (e: Exception) {
                                activity.runOnUiThread { activity.showSnackbar("Connection failed") }
                                return@launch
                            }

                            // Success needs both an HTTP success code and a body whose status is
                            // "success". For example, a 200 response with status "error" goes to
                            // the error branch.
                            if (response?.isSuccessful == true && response.body()?.status == "success") {
                                activity.runOnUiThread {
                                    activity.showSnackbar("registered successfully")
                                    activity.finish()
                                }
                            } else {
                                // The error text is the error body's "message" field, or a default
                                // when that field is missing. With no error body it is "Server
                                // error", as for a 200 with the wrong status. If reading or
                                // parsing the body throws, for example on non-JSON text, it is
                                // "Connection failed".
                                val errorMessage = try {
                                    response?.errorBody()?.string()?.let { errStr ->
                                        org.json.JSONObject(errStr).optString("message", "Registration failed. Check your details.")
                                    } ?: "Server error"
                                } catch (e: Exception) {
                                    "Connection failed"
                                }

                                activity.runOnUiThread {
                                    activity.showSnackbar(errorMessage)
                                }
                            }
                        } catch (e: Exception) {
                            // Catches anything else thrown inside the coroutine and shows its
                            // localized message.
                            activity.runOnUiThread {
                                activity.showSnackbar("Error: ${e.localizedMessage}")
                            }
                        } finally {
                            // Runs after every branch, including the early return on a request
                            // exception.
                            activity.runOnUiThread {
                                activity.setLoading(false)
                            }
                        }
                    }
                } else {
                    activity.showSnackbar("Please fill all fields")
                }
            }
            else -> activity.finish()
        }
    }
}
