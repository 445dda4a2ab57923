/*
 * Lazily builds a single ApiClient and a single AppDatabase and stores each in its class's static
 * instance field, using double-checked locking on this companion object. The first caller builds
 * the instance, and later callers get the same object back. Their arguments are then ignored, even
 * when a caller passes a different session or context.
 */
package app.common;

import android.content.Context;

import androidx.room.Room;

import app.content.UserSession;
import app.ui.ApiClient;

import com.pelrevo.live.AppDatabase;

/**
 * Companion objects, told apart by kind: 11 holds ApiClient's instance, 9 AppDatabase's.
 */
public final class CompanionObject {
    public final int kind;

    public CompanionObject(int kind) {
        this.kind = kind;
    }

    // kind 11: one ApiClient, built for the first session passed (AuthInterceptor reads its prefs on each request)
    public ApiClient getInstance(Context context, UserSession userSession) {
        ApiClient apiClient = ApiClient.instance;
        if (apiClient == null) {
            synchronized (this) {
                apiClient = ApiClient.instance;
                if (apiClient == null) {
                    // The context is never used here; only the first call's userSession reaches
                    // the client.
                    apiClient = new ApiClient(userSession);
                    ApiClient.instance = apiClient;
                }
            }
        }
        return apiClient;
    }

    /**
     * create simply delegates, so it shares getInstance's single instance.
     */
    public ApiClient create(Context context, UserSession userSession) {
        return getInstance(context, userSession);
    }

    // kind 9: one AppDatabase (Room finds AppDatabase_Impl by name)
    public AppDatabase getDatabase(Context context) {
        AppDatabase appDatabase = AppDatabase.instance;
        if (appDatabase == null) {
            synchronized (this) {
                appDatabase = AppDatabase.instance;
                if (appDatabase == null) {
                    // The builder gets the application context rather than the one the caller
                    // passed.
                    appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "aya_live_database").build();
                    AppDatabase.instance = appDatabase;
                }
            }
        }
        return appDatabase;
    }
}
