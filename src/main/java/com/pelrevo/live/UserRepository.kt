/*
 * Gives callers suspend functions for login, registration and profile lookup. Each one forwards to
 * the Retrofit service and returns the raw Response, so callers must check the status and body
 * themselves. The tracking methods take event details but perform no work.
 */
package com.pelrevo.live

import android.content.Context
import android.os.Bundle
import android.util.Log
import retrofit2.Response

class UserRepository(
    private val context: Context,
    private val authManager: AuthManager
) {

    /**
     * Fetched once per repository from RetrofitClient.getInstance, using the same context and
     * AuthManager.
     */
    private val apiService = RetrofitClient.getInstance(context, authManager).apiService

    // ---------------------------------------------------------
    // API METHODS (Network)
    // ---------------------------------------------------------

    suspend fun login(creds: Map<String, String>): Response<LoginResponse> {
        // creds is passed through unchanged; the service decides which keys it needs.
        return apiService.login(creds)
    }

    suspend fun register(username: String, email: String, password: String, phone: String): Response<DefaultResponse> {
        return apiService.register(username, email, password, phone)
    }

    suspend fun getUser(userId: Int): Response<UserResponse> {
        // Logs the requested id under the AYA_API tag before the call.
        Log.d("AYA_API", "Requesting User Profile for ID: $userId")
        return apiService.getUser(userId)
    }

    // ---------------------------------------------------------
    // ANALYTICS METHODS (No-op)
    // ---------------------------------------------------------

    fun trackLogin(username: String) {
        val bundle = Bundle().apply {
            putString("username", username)
        }
        // Analytics disabled
    }

    fun trackPlayChannel(channelName: String) {
        // Analytics disabled
    }

    fun trackWatchTime(channelName: String, durationSeconds: Long) {
        // Analytics disabled
    }

    fun trackPurchase(productId: String, status: String) {
        // Analytics disabled
    }

    fun trackSubscriptionOpen() {
        // Analytics disabled
    }

    fun trackPurchaseClick(productId: String) {
        // Analytics disabled
    }

    fun trackPurchaseSuccess(productId: String) {
        // Analytics disabled
    }
}
