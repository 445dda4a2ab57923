package app.ui;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;

import app.common.CompanionObject;
import app.content.UserSession;

public final class ApiClient {
    public final ApiService service;

    public ApiClient(UserSession userSession) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Bodies may carry credentials, so only request lines and response codes are logged
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);

        // Interceptors run in the order added, so logging sees each request before AuthInterceptor
        // changes it. Connects give up after 15 seconds, reads after 20.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).connectTimeout(15L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS)
               .retryOnConnectionFailure(true).addInterceptor(new AuthInterceptor(userSession)).build();
        this.service = new Retrofit.Builder().baseUrl(System.getProperty("aya.server", "https://admin.streaming.example/")).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient)
               .build().create(ApiService.class);
        apiService = this.service;
    }

    /**
     * volatile, so a thread that reads a non-null instance sees it fully built.
     */
    public static volatile ApiClient instance = null;
    public static final CompanionObject lock = new CompanionObject(11);
    // The service of the last built instance, for callers without a session at hand
    public static volatile ApiService apiService = null;

    // The forms callers use for the one instance that lock builds
    public static ApiClient getInstance(Context context, UserSession userSession) { return lock.getInstance(context, userSession); }
    public static ApiClient get(Context context, UserSession userSession) { return lock.getInstance(context, userSession); }
    public ApiClient service(Context context, UserSession userSession) { return lock.getInstance(context, userSession); }
    public ApiService getApi() { return service; }
    public ApiService getApiService() { return service; }
}
