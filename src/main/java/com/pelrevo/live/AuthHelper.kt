/*
 * Stores the login and premium expiry in a plain SharedPreferences file named app_prefs.
 * AuthManager uses a different file, so values saved here are not visible there. A user id of -1
 * means nobody is logged in.
 */
package com.pelrevo.live

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AuthHelper(context: Context) {

    companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_TOKEN = "token"
        const val KEY_PREMIUM_EXPIRY = "premium_expiry"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    // --- 1. Session Management ---

    fun saveLogin(userId: Int, token: String) {
        // With the default arguments, edit applies its changes asynchronously.
        prefs.edit {
            putInt(KEY_USER_ID, userId)
            putString(KEY_TOKEN, token)
        }
    }

    fun getUserId(): Int = prefs.getInt(KEY_USER_ID, -1)

    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    /**
     * Depends only on the user id, so a missing token still counts as logged in.
     */
    fun isLoggedIn(): Boolean = getUserId() != -1

    fun logout() {
        prefs.edit {
            // Removes every key in the file, including the premium expiry.
            clear()
        }
    }

    // --- 2. Premium Management ---

    /**
     * Saves the premium expiry time in milliseconds.
     */
    fun savePremium(expiryTimestamp: Long) {
        prefs.edit {
            putLong(KEY_PREMIUM_EXPIRY, expiryTimestamp)
        }
    }

    fun isPremium(): Boolean {
        val expiry = prefs.getLong(KEY_PREMIUM_EXPIRY, 0)
        // The expiry defaults to 0, so this is false until one is saved. With an expiry of 1000, a
        // clock reading of 999 gives true.
        return System.currentTimeMillis() < expiry
    }
}
