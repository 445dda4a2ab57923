/*
 * Serves typefaces from a font configuration that FontConfigurations.get looks up from the context
 * again on every property read. Light, medium and regular return null when there is no
 * configuration or it lacks that face. Bold falls back to Typeface.DEFAULT_BOLD, so it is never
 * null.
 */
package com.yandex.mobile.ads.impl

import android.content.Context
import android.graphics.Typeface
import typeface.TypefaceProvider

class ContextTypefaceProvider(context: Context) : TypefaceProvider {
    /**
     * Kept only so each getter can look up the configuration again.
     */
    private val context: Context
    
    override val light: Typeface?
        get() {
            val fontConfiguration = FontConfigurations.get(this.context)
            return if(fontConfiguration != null) fontConfiguration.getLight() else null
        }
    
    override val medium: Typeface?
        get() {
            val fontConfiguration = FontConfigurations.get(this.context)
            return if(fontConfiguration != null) fontConfiguration.getMedium() else null
        }
    
    override val regular: Typeface?
        get() {
            val fontConfiguration = FontConfigurations.get(this.context)
            return if(fontConfiguration != null) fontConfiguration.getRegular() else null
        }
    
    /**
     * Non-null by contract: a missing configuration or a missing bold face both yield
     * Typeface.DEFAULT_BOLD.
     */
    override val bold: Typeface
        get() {
            val fontConfiguration = FontConfigurations.get(this.context)
            if(fontConfiguration != null) {
                val typeface = fontConfiguration.getBold()
                if(typeface != null) {
                    return typeface
                }
            }
            
            return Typeface.DEFAULT_BOLD
        }
    
    init {
        this.context = context
    }
}
