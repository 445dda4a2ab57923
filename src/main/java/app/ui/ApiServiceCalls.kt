/*
 * Extension functions give ApiService the names callers use: register splits a RegisterRequest
 * into username, email, password and phone, and the other two pass their argument straight
 * through.
 */
package app.ui

import com.pelrevo.live.DefaultResponse
import com.pelrevo.live.UserResponse
import retrofit2.Response

// Callers name these ApiService endpoints otherwise; each runs the endpoint ApiService declares.
suspend fun ApiService.register(request: RegisterRequest): Response<DefaultResponse> =
    registerUser(request.username, request.email, request.password, request.phone)
suspend fun ApiService.reportNotificationStatus(payload: Map<String, String>): Response<DefaultResponse> = trackNotification(payload)
suspend fun ApiService.getUserProfile(id: Int): Response<UserResponse> = getUser(id)
