package app.ui

import android.util.Base64
import android.util.Log
import com.pelrevo.live.LoginResponse

suspend fun loginCoroutine(
    repository: ChannelViewModel,
    username: String,
    password: String,
    deviceId: String,
    onSuccess: (LoginResponse) -> Unit,
    onError: (String) -> Unit
) {
    val authManager = repository.authManager
    val loading = repository.mutableLoading
    // The flag is cleared in finally, so it resets after success, an error response or a thrown
    // exception.
    loading.value = true
    try {
        val response = repository.userRepository.apiService.login(mapOf("username" to username, "password" to password, "device_id" to deviceId))
        Log.d("LOGIN_DEBUG", "Response code: ${response.code()}")
        if (response.isSuccessful && response.body()?.token != null) {
            val body = response.body()!!
            val token = body.token!!
            // The id comes from user.id, then userId, then the first "|" field of the
            // Base64-decoded token. A decode or parse failure leaves it 0, and the login fails.
            var userId = body.user?.id ?: 0
            if (userId == 0) {
                userId = body.userId ?: 0
            }
            if (userId == 0) {
                try {
                    val decoded = String(Base64.decode(token, 0), Charsets.UTF_8)
                    userId = decoded.split("|")[0].toInt()
                } catch (e: Exception) {
                }
            }
            if (userId == 0) {
                onError("Login failed")
                return
            }
            val savedUsername = if (body.user != null) {
                body.user!!.username
            } else {
                if (!body.username.isNullOrEmpty()) body.username!! else username
            }
            // The nested user flag is checked only when the top-level flag gives false.
            var resolvedPremium = com.pelrevo.live.parsePremium(body.isPremium)
            if (!resolvedPremium && body.user != null) {
                resolvedPremium = com.pelrevo.live.parsePremium(body.user!!.isPremium)
            }
            Log.d("PREMIUM_DEBUG", "Final premium resolution: $resolvedPremium")
            // The old session cache is cleared before the new session is saved.
            authManager.clearSessionCache()
            authManager.saveSession(userId, savedUsername, token, body.user?.email)
            authManager.savePremiumStatus(null, resolvedPremium)
            onSuccess(body)
        } else {
            // A failed or token-less response uses the body's message when there is one, and
            // "Login failed" otherwise.
            onError(if (response.body() != null) response.body()!!.message ?: "Login failed" else "Login failed")
        }
    } catch (e: Exception) {
        Log.e("APP_DEBUG", "LOGIN ERROR", e)
        onError("Error: ${e.message}")
    } finally {
        loading.value = false
    }
}
