/*
 * Builds one shared ApiService for the app. The OkHttp client logs bodies only in debuggable
 * builds, applies fixed connect and read timeouts, and adds an interceptor. That interceptor
 * attaches a bearer token when AuthManager has one and attaches a device id to every request.
 * getInstance creates the instance once, using double-checked locking. Later calls return that
 * same instance and ignore their arguments, so the AuthManager from the first call serves all
 * requests.
 */
package com.pelrevo.live

import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The private constructor makes getInstance the only way to build a RetrofitClient.
 */
class RetrofitClient private constructor(context: Context, authManager: AuthManager) {

    val apiService: ApiService

    init {
        val logging = HttpLoggingInterceptor()
        // Bodies carry passwords and tokens, so only a debuggable build logs them.
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        logging.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Application interceptors run in the order they are added. The logger therefore sees each
        // request before the Authorization and X-Device-ID headers are added.
        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(Interceptor { chain ->
                val newRequest = chain.request().newBuilder()
                // The token is read on every request, so a login or logout after construction
                // takes effect without rebuilding the client.
                val token = authManager.getToken()
                if (token != null) {
                    newRequest.addHeader("Authorization", "Bearer $token")
                }
                newRequest.addHeader("X-Device-ID", authManager.getDeviceId())
                chain.proceed(newRequest.build())
            })
            .build()

        // The base URL can be overridden through the aya.server system property; otherwise the
        // default host is used.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("aya.server", "https://admin.app-site.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        apiService = retrofit.create(ApiService::class.java)
    }

    companion object {
        @Volatile
        var INSTANCE: RetrofitClient? = null

        fun getInstance(context: Context, authManager: AuthManager): RetrofitClient {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    // The context is read only inside init to check the debuggable flag and is not
                    // stored.
                    val instance = RetrofitClient(context, authManager)
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
