/*
 * Keeps the session in EncryptedSharedPreferences, created the first time any method touches the
 * preferences. If that creation throws, the encrypted file is cleared and a separate unencrypted
 * file is used instead. A user id of 0 means none. isLoggedIn needs both a non-empty token and a
 * non-zero id. logout calls clearSession and then opens LoginActivity as a fresh task.
 */
package com.pelrevo.live

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class AuthManager(private val context: Context) {

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USERNAME = "username"
        private const val KEY_TOKEN = "token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_PREMIUM = "is_premium"
        private const val KEY_EXPIRY = "premium_expiry"
        private const val KEY_DEVICE_ID = "device_id"
    }

    /**
     * The lazy delegate defers key creation to the first read or write, and that access pays the
     * cost. Each AuthManager instance builds its own copy.
     */
    private val prefs: SharedPreferences by lazy {
        val prefName = "ayalive_secure_prefs"
        try {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                context,
                prefName,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Wipe the broken encrypted store and fall back to plain preferences
            Log.e("AYA_DEBUG", "EncryptedSharedPreferences FAILED -> RESETTING PREFS", e)
            // Only the encrypted file is cleared. The backup file returned next keeps whatever
            // earlier fallbacks wrote to it.
            context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().apply()
            context.getSharedPreferences("ayalive_backup_prefs", Context.MODE_PRIVATE)
        }
    }

    /**
     * apply writes in the background, so a reader in another process may not see the change at
     * once.
     */
    fun saveUser(userId: Int, username: String, token: String) {
        prefs.edit()
            .putInt(KEY_USER_ID, userId)
            .putString(KEY_USERNAME, username)
            .putString(KEY_TOKEN, token)
            .apply()

        Log.d("AYA_DEBUG", "User saved successfully -> ID: $userId")
    }

    fun getUserId(): Int {
        val id = prefs.getInt(KEY_USER_ID, 0)
        Log.d("AYA_DEBUG", "Retrieved User ID: $id")
        return id
    }

    fun getUsername(): String? = prefs.getString(KEY_USERNAME, null)
    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)
    /**
     * Nothing in this class writes KEY_REFRESH_TOKEN, so it stays null unless code outside this
     * class saves it.
     */
    fun getRefreshToken(): String? = prefs.getString(KEY_REFRESH_TOKEN, null)

    fun getDeviceId(): String {
        var id = prefs.getString(KEY_DEVICE_ID, null)
        // ANDROID_ID is read once and stored. Later calls return the stored value, or
        // "unknown_device" if the system returned null.
        if (id == null) {
            id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: "unknown_device"
            prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        }
        return id
    }

    fun setPremium(isPremium: Boolean, expiryDate: String? = null) {
        Log.d("PREMIUM_DEBUG", "Saving premium status: $isPremium, Expiry: $expiryDate")
        prefs.edit().putBoolean(KEY_PREMIUM, isPremium).apply()
        // The flag and the expiry are written in two separate edits. A null expiryDate leaves any
        // old date in place, so setPremium(false) keeps the previous expiry.
        expiryDate?.let { prefs.edit().putString(KEY_EXPIRY, it).apply() }
    }

    fun getExpiryDate(): String? = prefs.getString(KEY_EXPIRY, null)

    fun isPremium(): Boolean {
        // Reads only the stored flag and ignores the expiry date.
        val status = prefs.getBoolean(KEY_PREMIUM, false)
        Log.d("PREMIUM_DEBUG", "Checking premium status: $status")
        return status
    }

    fun isLoggedIn(): Boolean {
        val token = getToken()
        // A token "abc" with user id 0 gives false, and so does an empty token with any id.
        return !token.isNullOrEmpty() && getUserId() != 0
    }

    fun clearSession() {
        Log.d("AYA_DEBUG", "Cleaning old session cache...")
        // Removes only the four session keys. The device id, refresh token and expiry survive.
        prefs.edit().apply {
            remove(KEY_TOKEN)
            remove(KEY_USER_ID)
            remove(KEY_USERNAME)
            remove(KEY_PREMIUM)
            apply()
        }
    }

    fun logout() {
        clearSession()
        val intent = Intent(context, LoginActivity::class.java).apply {
            // NEW_TASK lets a context that is not an Activity start the screen. CLEAR_TASK drops
            // the existing back stack, so LoginActivity becomes the root.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("SESSION_EXPIRED", true)
        }
        context.startActivity(intent)
    }
}
