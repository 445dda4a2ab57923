/*
 * Runs the launch screen: it applies a wrapped base context, subscribes the device to two
 * messaging topics, and asks for the notification permission where the platform requires it. Every
 * branch of the permission step, and the error path of onCreate, ends in proceedToNext, which
 * starts CoroutineTaskLambda on the lifecycle scope. checkForUpdate is a suspend entry point
 * taking the activity and a UserSession. It asks the server for update data, opens the maintenance
 * or the update screen, and returns true only when it has started one of them.
 */
package com.pelrevo.live

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import app.content.UserSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.ApiClient
import app.ui.ContextHelper
import app.ui.CoroutineTaskLambda
import app.ui.FetchContentContinuation
import app.ui.LayoutIds

class SplashActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // The base context is replaced by the one ContextHelper.wrap returns before the superclass
        // stores it, so every later resource lookup in this activity goes through the wrapped
        // context.
        super.attachBaseContext(ContextHelper.wrap(newBase))
    }

    // ================= PERMISSION =================
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // The launcher is created as a field initializer, so it is registered before the
            // activity starts, as registerForActivityResult requires. Its result is ignored: the
            // flow continues the same way whether the user grants or denies the permission.
            proceedToNext()
        }

    // ================= ACTIVITY =================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("UPDATE_DEBUG", "SplashActivity: Starting")

        try {
            // The layout is set inside the try, so a failure here still reaches proceedToNext
            // through the catch below.
            setContentView(LayoutIds.activity_splash)

            // Firebase topic subscriptions
            FirebaseMessaging.getInstance()
                .subscribeToTopic("all")
                .addOnCompleteListener {
                }

            // Neither subscription's outcome is checked, and the permission step does not wait for
            // either to finish.
            FirebaseMessaging.getInstance()
                .subscribeToTopic("updates")

            // ================= PERMISSION FLOW =================
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {

                // From API 33 notifications need a runtime grant; if it is already held there is
                // nothing to ask.
                if (
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                ) {
                    proceedToNext()
                } else {
                    // The request is asynchronous; proceedToNext runs later from the launcher's
                    // callback, not from here.
                    permissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }

            } else {
                // Below API 33 no runtime notification permission exists, so the flow continues at
                // once.
                proceedToNext()
            }

        } catch (e: Exception) {
            // Any exception from the layout, the subscriptions or the permission check is logged,
            // and the flow still continues.
            Log.e("UPDATE_DEBUG", "SplashActivity: Fatal onCreate error", e)
            // Ensure update check still runs even if splash-specific code fails
            proceedToNext()
        }
    }

    // ================= FINAL FLOW (UPDATE FIRST) =================
    fun proceedToNext() {
        Log.d("UPDATE_DEBUG", "proceedToNext() - Starting update-first flow")

        // lifecycleScope ties the coroutine to this activity, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            try {
                // Runs the update check, then goes on to MainActivity or LoginActivity
                CoroutineTaskLambda(5, null, this@SplashActivity).invokeSuspend()
            } catch (e: Exception) {
                // Exceptions from the task are logged and not rethrown, so a failed check never
                // crashes the splash screen.
                Log.e("UPDATE_DEBUG", "Exception during update flow", e)
            } finally {
                // Short pause before continuing
                delay(300)
            }
        }
    }

    // ================= UPDATE CHECK =================
    companion object {
        /**
         * Returns true only after starting MaintenanceActivity or UpdateActivity. A non-success
         * response, a null body, no pending update, or any exception gives false.
         */
        suspend fun checkForUpdate(activity: SplashActivity, session: UserSession): Boolean {
            Log.d("UPDATE_DEBUG", "checkForUpdate() called")

            return try {
                Log.d("UPDATE_DEBUG", "Initializing RetrofitClient...")
                val api = ApiClient.lock.getInstance(activity, session).api
                Log.d("UPDATE_DEBUG", "Retrofit Base URL: https://admin.streaming.example/")

                Log.d("UPDATE_DEBUG", "Calling api/update.php")
                val response = api.checkUpdate()

                Log.d("UPDATE_DEBUG", "HTTP Code = ${response.code()}")
                Log.d("UPDATE_DEBUG", "HTTP Success = ${response.isSuccessful}")
                Log.d("UPDATE_DEBUG", "HTTP Message = ${response.message()}")

                Log.d("UPDATE_DEBUG", "HTTP Response Body: ${response.body()}")

                // Both conditions are needed: a successful status can still carry an empty body.
                if (response.isSuccessful && response.body() != null) {
                    // The payload is untyped, read with the keys of AboutActivity's check
                    val body = response.body() as Map<*, *>
                    // Only a boolean true matches; a string such as "true" does not. Maintenance
                    // is checked first, so it wins over a pending update.
                    if (body["maintenance"] == true) {
                        activity.startActivity(Intent(activity, MaintenanceActivity::class.java))
                        return true
                    }
                    // A missing or non-numeric version_code falls back to APP_BUILD, so the
                    // comparison is false and no update is shown. With version_code 42 (or 42.0)
                    // and APP_BUILD 41, 42 > 41 opens the update screen.
                    if (((body["version_code"] as? Number)?.toInt() ?: FetchContentContinuation.APP_BUILD) > FetchContentContinuation.APP_BUILD) {
                        activity.startActivity(
                            Intent(activity, UpdateActivity::class.java)
                                .putExtra("title", "Update v${body["version"]}")
                                .putExtra("message", body["release_notes"]?.toString())
                                .putExtra("apk_url", body["apk_url"]?.toString())
                                .putExtra("force_update", body["force_update"] == true)
                        )
                        // The extras use the keys UpdateActivity reads: title, message, apk_url
                        // and force_update; force_update is true only for a boolean true in the
                        // body.
                        return true
                    }
                } else {
                    // A failed or empty response is only logged, and the method goes on to return
                    // false.
                    Log.e("UPDATE_DEBUG", "API call failed or body is null. Successful: ${response.isSuccessful}, Body null: ${response.body() == null}")
                }

                false

            } catch (e: Exception) {
                Log.e("UPDATE_DEBUG", "Exception in checkForUpdate()", e)
                Log.e("UPDATE_DEBUG", "Exception message: ${e.message}")
                Log.e("UPDATE_DEBUG", "Exception type: ${e.javaClass.simpleName}")
                false
            }
        }
    }
}
