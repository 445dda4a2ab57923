/*
 * Runs one of three suspendable actions, chosen by `kind` in `run`. The actions save a
 * watch-history entry through a content view model's repository, send a registration request and
 * update the registering activity, or run the list step in `collect`. The constructor fields are
 * reused by position for each action. For kinds 0 and 1, `subject` must be the matching view model
 * or activity, and the four strings fill the entry or the request. The secondary constructor
 * stores a list in `password` and fixes kind 2.
 */
package app.ui

import android.content.Intent
import android.util.Log

import com.pelrevo.live.LoginActivity
import com.pelrevo.live.RegisterActivity
import com.pelrevo.live.WatchHistory

import java.util.ArrayList

/**
 * kind picks what run does: 0 stores watch history, 1 registers, and any other value collects. For
 * kind 0, the four strings are the entry's content id, title, category and type.
 */
class RegisterLambda(
    private val subject: Any?,
    private val username: String?,
    private val email: String?,
    private val password: Any?,
    private val confirmPassword: Any?,
    private val kind: Int
) {

    /**
     * The list goes into `password`, which `run` hands to `collect`. The accumulator is stored in
     * `confirmPassword`.
     */
    constructor(list: List<*>, accumulator: ArrayList<*>) : this(null, null, null, list, accumulator, 2)

    /**
     * `receiver` is used only by `collect`. Kinds 0 and 1 return Unit.
     */
    suspend fun run(receiver: Any?): Any? = when (kind) {
        0 -> addWatchHistory()
        1 -> register()
        else -> collect(password as List<*>, receiver)
    }

    private suspend fun addWatchHistory() {
        // A subject that is not a ContentViewModel throws ClassCastException before any insert is
        // attempted.
        val repo = (subject as ContentViewModel).contentRepository
        val item = WatchHistory(
            contentId = username as String,
            title = email as String,
            category = password as String,
            type = confirmPassword as String
        )
        // When the history DAO (watchHistoryDao) is null, the insert is skipped without any error.
        repo.watchHistoryDao?.insert(item)
    }

    private suspend fun register() {
        val act = subject as RegisterActivity
        // Any exception thrown inside `try`, including a failed cast of the fields, ends in the
        // catch block below.
        try {
            val resp = act.userRepository.apiService.register(RegisterRequest(
                username as String,
                email as String,
                password as String,
                confirmPassword as String
            ))

            // The form is re-enabled on the response path here and again in the catch block, so
            // every completed attempt leaves it usable.
            act.setFormDisabled(false)
            // Success needs an HTTP success code, a non-null body and `body.success == true`. A
            // 2xx reply with `success` false shows the server's message, or a fallback if the
            // message is null.
            if (resp.isSuccessful && resp.body() != null) {
                val body = resp.body()
                if (body?.success == true) {
                    act.showSnackbar("Registration successful! Please login.")
                    val activity_register = act.binding
                    // After 2000 ms on the root view, the login screen is started and this
                    // activity finishes, so it is closed once login opens.
                    activity_register.root.postDelayed({
                        val intent = Intent(act, LoginActivity::class.java)
                        act.startActivity(intent)
                        act.finish()
                    }, 2000)
                } else {
                    act.showSnackbar(body?.message ?: "Registration failed")
                }
            } else {
                // Only 409 has its own message. Other codes are shown as they are; for example,
                // 500 gives "Server error: 500".
                val errorMsg = when (resp.code()) {
                    409 -> "Username or email already exists"
                    else -> "Server error: ${resp.code()}"
                }
                act.showSnackbar(errorMsg)
                Log.e("REG_DEBUG", errorMsg)
            }
        } catch (e: Exception) {
            act.setFormDisabled(false)
            // The snackbar always shows the same network-failure text, and the actual exception
            // message goes only to the log.
            Log.e("REG_DEBUG", "Registration error: ${e.message}")
            act.showSnackbar("Network connection failed")
        }
    }

    private fun collect(list: List<*>, startingData: Any?): Any? {
        val iterator = list.iterator()
        // An empty list returns the starting value unchanged; for example, an empty list with
        // receiver "x" returns "x".
        if (!iterator.hasNext()) {
            return startingData
        }
        // No element can be handled: a non-null one fails its cast, a null one has no receiver
        if (iterator.next() != null) {
            throw ClassCastException()
        }
        throw NullPointerException()
    }

}
