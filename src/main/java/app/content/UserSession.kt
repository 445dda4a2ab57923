/*
 * Keeps the signed-in user's id, username, token and email, a premium flag, its expiry and a
 * device id in one SharedPreferences store, and reads them back. Every read and write goes through
 * the prefs property, which takes the value of the Lazy held in preferences, so the store opens on
 * first use. A user counts as logged in only while a non-empty token and a nonzero id are both
 * stored. forceLogout removes the session keys and then opens LoginActivity in a fresh task.
 */
package app.content

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Log

import com.pelrevo.live.LoginActivity

/**
 * The signed-in session in the AYA_PREFS preferences: context is the Context, preferences the
 * lazily opened SharedPreferences.
 */
class UserSession {
    @JvmField
    var context: Any? = null

    @JvmField
    var preferences: Any? = null

    val TAG: String = "AYA_DEBUG"
    val KEY_USER_ID: String = "user_id"
    val KEY_USERNAME: String = "username"
    val KEY_TOKEN: String = "token"
    val KEY_EMAIL: String = "email"

    constructor(context: Any?, preferences: Any?) {
        this.context = context
        this.preferences = preferences
    }

    fun clearSessionCache() {
        Log.d(TAG, "Cleaning old session cache...")
        // Email, device_id and premium_expiry are not removed, so they outlast a logout.
        prefs.edit().remove(KEY_TOKEN)
            .remove(KEY_USER_ID)
            .remove(KEY_USERNAME)
            .remove("is_premium")
            .apply()
    }

    fun getDeviceId(): String {
        var deviceId = prefs.getString("device_id", null)

        // The id is stored on the first call, so every later call returns that same value,
        // including the "unknown_device" fallback.
        if (deviceId == null) {
            deviceId = Settings.Secure.getString((context as Context).contentResolver, Settings.Secure.ANDROID_ID)

            if (deviceId == null) {
                deviceId = "unknown_device"
            }

            prefs.edit().putString("device_id", deviceId).apply()
        }

        return deviceId
    }

    @get:JvmName("prefsValue") private val prefs: SharedPreferences
        get() = getPrefs()

    fun getPrefs(): SharedPreferences {
        // Throws unless preferences holds a Lazy whose value is a SharedPreferences, as with the
        // no-argument constructor.
        return (preferences as Lazy<*>).value as SharedPreferences
    }

    val userId: Int
        get() {
            val id = prefs.getInt(KEY_USER_ID, 0)
            Log.d(TAG, "Retrieved User ID: $id")
            return id
        }

    val isLoggedIn: Boolean
        get() {
            val token = prefs.getString(KEY_TOKEN, null)
            // For example, token "abc" with user_id 0 gives false, and so does an id of 5 with an
            // empty token.
            return !token.isNullOrEmpty() && userId != 0
        }

    val isPremium: Boolean
        get() {
            val premium = prefs.getBoolean("is_premium", false)
            Log.d("PREMIUM_DEBUG", "Checking premium status: $premium")
            return premium
        }

    // Callers write these as calls; each reads the property above
    @JvmName("userIdCall") fun getUserId(): Int = userId
    @JvmName("isLoggedInCall") fun isLoggedIn(): Boolean = isLoggedIn
    @JvmName("isPremiumCall") fun isPremium(): Boolean = isPremium
    fun logout() = forceLogout()
    // The signed-in account as stored here: id, username and the email the sign-in or profile reply gave
    fun getUser(): com.pelrevo.live.User? = if (isLoggedIn) com.pelrevo.live.User(userId, prefs.getString(KEY_USERNAME, null) ?: "", prefs.getString(KEY_EMAIL, null)) else null

    fun forceLogout() {
        clearSessionCache()
        val context = context as Context
        val intent = Intent(context, LoginActivity::class.java).apply {
            // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK drops the
            // existing back stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("SESSION_EXPIRED", true)
        }
        context.startActivity(intent)
    }

    /**
     * Passing a null token or email to putString removes that key, so a save without email erases
     * the one stored earlier.
     */
    fun saveSession(userId: Int, username: String, token: String?, email: String? = null) {
        prefs.edit()
            .putInt(KEY_USER_ID, userId)
            .putString(KEY_USERNAME, username)
            .putString(KEY_TOKEN, token)
            .putString(KEY_EMAIL, email)
            .apply()

        Log.d(TAG, "User saved successfully -> ID: $userId")
    }

    fun savePremiumStatus(expiryDate: String?, isPremium: Boolean) {
        Log.d("PREMIUM_DEBUG", "Saving premium status: $isPremium, Expiry: $expiryDate")
        prefs.edit().putBoolean("is_premium", isPremium).apply()
        // With a null expiry, the earlier stored expiry stays as it was.
        expiryDate?.let {
            prefs.edit().putString("premium_expiry", it).apply()
        }
    }

    constructor(context: Context) {
        this.context = context
        // The lambda reads this.context when first used, not when the session is built.
        this.preferences = lazy {
            (this.context as Context).getSharedPreferences("AYA_PREFS", Context.MODE_PRIVATE)
        }
    }

    constructor()
}
