/*
 * Helpers for premium access. parsePremium reads a loosely typed JSON flag into a Boolean.
 * getPlanStatus turns that flag and an expiry string into "free", "premium" or "expired".
 * showPremiumDialog shows the upgrade prompt from any Activity.
 */
package com.pelrevo.live

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun parsePremium(element: JsonElement?): Boolean {
    if (element == null) return false
    return try {
        when {
            element.isJsonPrimitive && element.asJsonPrimitive.isBoolean ->
                element.asBoolean
            element.isJsonPrimitive && element.asJsonPrimitive.isNumber ->
                element.asInt == 1
            // Strings are lowercased and trimmed, so " VIP " or "True" count as premium.
            element.isJsonPrimitive && element.asJsonPrimitive.isString ->
                element.asString.lowercase().trim() in listOf("1", "true", "premium", "vip")
            else -> false
        }
    } catch (e: Exception) {
        // Any conversion failure counts as not premium.
        false
    }
}

fun getPlanStatus(isPremium: Boolean, expiryDate: String?): String {
    return when {
        !isPremium -> "free"
        // A missing, blank or "unlimited" expiry, in any letter case, means premium with no end
        // date.
        expiryDate.isNullOrBlank() || expiryDate.lowercase() == "unlimited" -> "premium"
        else -> {
            return try {
                val formats = listOf("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
                // The first format that parses decides the result
                val isExpired = formats.firstNotNullOfOrNull { fmt ->
                    try {
                        val sdf = SimpleDateFormat(fmt, Locale.getDefault())
                        val date = sdf.parse(expiryDate)
                        // A date earlier than now yields true. For "2020-01-01", the first format
                        // parses it and the plan reports expired. A format that throws or returns
                        // null moves on to the next format.
                        date?.before(Date())
                    } catch (e: Exception) {
                        null
                    }
                } ?: false
                // If no format can parse the string, isExpired falls back to false and the plan
                // stays premium.
                if (isExpired) "expired" else "premium"
            } catch (e: Exception) {
                "premium"
            }
        }
    }
}

fun Activity.showPremiumDialog() {
    val activity = this
    val dialogView = activity.layoutInflater.inflate(R.layout.dialog_premium_lock, null)
    val dialog = AlertDialog.Builder(activity, R.style.Theme_AyaLive_Dialog)
        .setView(dialogView)
        .create()
    
    // With !!, a dialog layout lacking this button throws here, before the dialog is ever shown.
    dialogView.findViewById<MaterialButton>(R.id.btnUpgradeNow)!!.setOnClickListener {
        activity.startActivity(Intent(activity, UpgradeActivity::class.java))
        dialog.dismiss()
    }
    
    dialogView.findViewById<MaterialButton>(R.id.btnLater)!!.setOnClickListener {
        dialog.dismiss()
    }
    
    dialog.show()
}
