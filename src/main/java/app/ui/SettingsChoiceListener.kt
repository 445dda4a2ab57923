/*
 * Applies a choice picked in a settings dialog, with the selector fixed at construction. Selector
 * 0 treats the chosen option as a language code, and any other selector treats it as a theme mode.
 * Both paths save the choice in the same shared preferences file before applying it. The language
 * path then restarts the main activity, while the theme path sets the night mode and dismisses the
 * dialog.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.pelrevo.live.MainActivity
import java.util.Locale

internal class SettingsChoiceListener(private val options: Array<String>, private val activity: MainActivity, private val selector: Int) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (selector) {
            0 -> {
                // The clicked index selects the option directly, so which must be a valid index in
                // the options array.
                val lang = options[which]
                activity.getSharedPreferences("ayalive_prefs", Context.MODE_PRIVATE).edit()
                    .putString("Locale.Helper.Selected.Language", lang)
                    .apply()
                // The chosen string is used as the locale's language and becomes the process-wide
                // default.
                val locale = Locale(lang)
                Locale.setDefault(locale)
                val config = activity.resources.configuration
                config.setLocale(locale)
                config.setLayoutDirection(locale)
                activity.createConfigurationContext(config)
                // Restart activity
                val intent = Intent(activity, MainActivity::class.java)
                // CLEAR_TOP removes any activities above an existing MainActivity. This activity
                // is finished after the new one starts.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                val choice = options[which]
                activity.getSharedPreferences("ayalive_prefs", Context.MODE_PRIVATE).edit()
                    .putString("theme_mode", choice)
                    .apply()
                // Only the exact strings "light" and "dark" force a mode; any other choice follows
                // the system setting.
                when (choice) {
                    "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
                dialog?.dismiss()
            }
        }
    }
}
