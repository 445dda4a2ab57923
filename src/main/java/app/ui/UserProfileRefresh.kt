/*
 * Fetches the user profile for userId and stores the result in a ChannelViewModel. The response
 * body is posted to its userProfile LiveData, and when a user is present, the parsed premium
 * status and the email are written through its authManager. Failed responses and exceptions are
 * only logged, which leaves any values stored earlier in place.
 */
package app.ui

import android.util.Log
import com.pelrevo.live.parsePremium
import com.pelrevo.live.UserResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Background task run in a view model scope; kind selects the task.
class UserProfileRefresh(
    val viewModel: androidx.lifecycle.ViewModel,
    val userId: Int,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every kind needs a ChannelViewModel. A mismatch throws at the cast.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only an else branch exists, so every kind runs the same task.
        when (kind) {
            else -> {
                val channelViewModel = viewModel as ChannelViewModel
                // The try covers the network call and the writes, while the cast above stays
                // outside it.
                try {
                    val userRepository = channelViewModel.userRepository
                    Log.d("NOVA_API", "Requesting User Profile for ID: $userId")
                    val response: Response<UserResponse> =
                        userRepository.apiService.getUserProfile(userId)
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body()!!
                        // postValue allows delivery from a background coroutine, and observers
                        // receive the value on the main thread.
                        channelViewModel.userProfile.postValue(body)
                        val user = body.user
                        if (user != null) {
                            val savePremiumStatus = parsePremium(user.isPremium)
                            channelViewModel.authManager.savePremiumStatus(null, savePremiumStatus)
                            // apply writes the email to preferences asynchronously, without
                            // blocking this coroutine.
                            channelViewModel.authManager.getPrefs().edit().putString(channelViewModel.authManager.KEY_EMAIL, user.email).apply()
                            Log.d(
                                "PREMIUM_DEBUG",
                                "Profile refresh updated premium: $savePremiumStatus"
                            )
                        }
                        Log.d("NOVA_DEBUG", "User Profile Loaded: ${response.body()}")
                    } else {
                        Log.e("NOVA_DEBUG", "User API Failed: ${response.code()}")
                    }
                } catch (e: Exception) {
                    Log.e("NOVA_DEBUG", "LOAD USER ERROR", e)
                }
            }
        }
    }
}
