/*
 * Keeps one token string in EncryptedSharedPreferences in the file secure_prefs. The master key is
 * built for AES256_GCM, key names are encrypted with AES256_SIV and values with AES256_GCM. Each
 * instance opens the same encrypted file.
 */
package com.pelrevo.live

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class TokenManager(context: Context) {

    private val PREF_NAME = "secure_prefs"
    private val KEY_TOKEN = "jwt_token"

    private var sharedPreferences: SharedPreferences

    init {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        sharedPreferences = EncryptedSharedPreferences.create(
            context,
            PREF_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun saveToken(token: String) {
        // apply writes to disk in the background, but a getToken call right after still returns
        // the new value.
        sharedPreferences.edit().putString(KEY_TOKEN, token).apply()
    }

    fun getToken(): String? {
        // Returns null if no token was saved or after clearToken.
        return sharedPreferences.getString(KEY_TOKEN, null)
    }

    fun clearToken() {
        sharedPreferences.edit().remove(KEY_TOKEN).apply()
    }
}
