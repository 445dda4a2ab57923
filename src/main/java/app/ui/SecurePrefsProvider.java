/*
 * Lazy provider where one action code picks what it builds. Action 0 opens encrypted
 * SharedPreferences for a UserSession's context through EncryptedPrefs.create. On any exception it
 * logs, clears the secure prefs file and returns a separate plain SharedPreferences file instead.
 * Any other action delegates to y6_2.a with the source cast to ib.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.startapp.sdk.internal.ib;
import com.startapp.sdk.internal.y6_2;

import app.content.UserSession;
import enums.EnumValues;
import kotlin.jvm.functions.Function0;
import security.EncryptedPrefs;

public final class SecurePrefsProvider implements Function0<Object> {
    public final int action;
    public final Object source;

    public SecurePrefsProvider(Object source, int action) {
        this.action = action;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        if (action == 0) {
            UserSession userSession = (UserSession) source;
            Context ctx = userSession.context;
            SharedPreferences preferences;
            // Any exception in this block, including the two argument checks, leads to the
            // fallback, so the caller always receives a preferences object.
            try {
                androidx.appcompat.widget.c0_2 mkB = new androidx.appcompat.widget.c0_2(ctx);
                if (EnumValues.ordinal(1) != 0) {
                    throw new IllegalArgumentException("Unsupported scheme: ".concat("AES256_GCM"));
                }
                if (mkB.d != null) {
                    throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
                }
                mkB.b = 1;
                preferences = EncryptedPrefs.create(ctx, mkB.b());
            } catch (Exception e) {
                Log.e("STREAMHUB_DEBUG", "EncryptedSharedPreferences FAILED -> RESETTING PREFS", e);
                // Mode 0 is MODE_PRIVATE. apply() writes the clear in the background rather than
                // blocking the caller.
                ctx.getSharedPreferences("ayalive_secure_prefs", 0).edit().clear().apply();
                // The backup file is ordinary unencrypted SharedPreferences.
                preferences = ctx.getSharedPreferences("ayalive_backup_prefs", 0);
            }
            return preferences;
        }
        return y6_2.a((ib) source);
    }
}
