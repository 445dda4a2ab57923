/*
 * Adds the stored bearer token and the device id as headers to each outgoing OkHttp request, then
 * passes the rebuilt request down the chain.
 */
package app.ui

import app.content.UserSession
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(private val authManager: UserSession) : Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder().apply {
                // The Authorization header is sent only when a token is saved; with no token the
                // request still goes out without it.
                authManager.getPrefs().getString("token", null)?.let { addHeader("Authorization", "Bearer $it") }
                addHeader("X-Device-ID", authManager.getDeviceId())
            }.build()
        )
    }
}
