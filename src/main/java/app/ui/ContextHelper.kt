/*
 * Reads the stored language code from the ayalive_prefs file and builds a context whose resources
 * use that locale, so strings and layout direction follow the user's choice.
 */
package app.ui

import android.content.Context
import java.util.Locale

/**
 * Wraps an activity's base context in the language chosen from the more menu (stored by
 * SettingsChoiceListener); with no choice stored the context is returned as it is.
 */
object ContextHelper {
    @JvmStatic
    fun wrap(base: Context): Context {
        val lang = base.getSharedPreferences("ayalive_prefs", Context.MODE_PRIVATE)
            .getString("Locale.Helper.Selected.Language", null) ?: return base
        val locale = Locale(lang)
        // This also changes the process-wide default locale, which any formatting done elsewhere
        // with Locale.getDefault picks up.
        Locale.setDefault(locale)
        val config = base.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return base.createConfigurationContext(config)
    }
}
