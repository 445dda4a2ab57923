/*
 * Declares the server endpoints that Retrofit turns into HTTP calls, with paths resolved against
 * the client's base URL. Every function is suspend and returns a Retrofit Response. A non-2xx
 * status therefore comes back as a value to check with isSuccessful or code() rather than being
 * thrown, while network failures still throw. Requests mix form-encoded fields,
 * converter-serialized bodies and query parameters, so the server has to accept each format on its
 * own endpoint.
 */
package com.pelrevo.live

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    // ==========================================
    // --- 1. Authentication & Login ---
    // ==========================================

    @FormUrlEncoded
    @POST("admin/register.php")
    suspend fun register(
        @Field("username") username: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("phone") phone: String
    ): Response<DefaultResponse>

    /**
     * The action query is part of the fixed path. The credentials map is serialized as the request
     * body, so its key names must match what the server reads.
     */
    @POST("api/mobile_api.php?action=login")
    suspend fun login(
        @Body credentials: Map<String, String>
    ): Response<LoginResponse>

    /**
     * Takes no parameters, so this call sends no user identifier of its own.
     */
    @GET("api/profile.php")
    suspend fun getProfile(): Response<UserResponse>

    // ==========================================
    // --- 2. Premium & TV Pairing ---
    // ==========================================

    @GET("api/check_activation.php")
    suspend fun checkActivation(
        @Query("code") code: String,
        @Query("device_id") deviceId: String
    ): Response<ActivationResponse>

    /**
     * Form-encoded, so the three values are sent as fields named code, device_id and device_name.
     */
    @FormUrlEncoded
    @POST("api/activate_device.php")
    suspend fun registerTVCode(
        @Field("code") code: String,
        @Field("device_id") deviceId: String,
        @Field("device_name") deviceName: String
    ): Response<DefaultResponse>

    // ==========================================
    // --- 3. Content ---
    // ==========================================

    @GET("api/categories.php")
    suspend fun getCategories(): Response<List<LiveCategory>>

    /**
     * The reply is decoded directly as a JSON array. The other content calls expect a wrapper
     * object instead.
     */
    @GET("api/channels.php")
    suspend fun getChannels(): Response<List<Channel>>

    @GET("api/movies.php")
    suspend fun getMovies(): Response<MovieResponse>

    @GET("api/series.php")
    suspend fun getSeries(): Response<SeriesResponse>

    /**
     * The series id is sent as a string, while the season id below is an Int.
     */
    @GET("api/get_seasons.php")
    suspend fun getSeasons(@Query("series_id") seriesId: String): Response<SeasonsResponse>

    @GET("api/get_episodes.php")
    suspend fun getEpisodes(@Query("season_id") seasonId: Int): Response<EpisodesResponse>

    // ==========================================
    // --- 4. System & Notifications ---
    // ==========================================

    @GET("api/banners.php")
    suspend fun getBanners(): Response<BannerResponse>

    @GET("api/ads.php")
    suspend fun getAds(): Response<AdResponse>

    @GET("api/notifications.php")
    suspend fun getNotifications(): Response<NotificationResponse>

    /**
     * JvmSuppressWildcards makes the parameter Map<String, Object> in Java. Without it, Retrofit
     * would see a wildcard type and reject the method.
     */
    @POST("api/update_last_seen.php")
    suspend fun updateLastSeen(
        @Body data: Map<String, @JvmSuppressWildcards Any>
    ): Response<DefaultResponse>

    @GET("api/app_info.php")
    suspend fun getAppInfo(): Response<AppInfoResponse>

    /**
     * All categories travel in one query string, so the caller must join them into a single value.
     */
    @GET("api/recommendations.php")
    suspend fun getRecommendations(
        @Query("user_id") userId: Int,
        @Query("categories") categories: String
    ): Response<RecommendationResponse>

    // --- Database & Purchases ---

    @GET("api/user.php")
    suspend fun getUser(@Query("id") id: Int): Response<UserResponse>

    @POST("api/verify_purchase.php")
    suspend fun verifyPurchase(
        @Body purchaseData: Map<String, String>
    ): Response<DefaultResponse>

    /**
     * Returns a raw JsonObject, so callers must read its fields by name.
     */
    @FormUrlEncoded
    @POST("api/create_tv_code.php")
    suspend fun createTvCode(
        @Field("code") code: String
    ): Response<JsonObject>

    /**
     * Reuses the recommendation reply type for similar content.
     */
    @GET("api/similar.php")
    suspend fun getSimilarContent(
        @Query("content_id") id: String,
        @Query("type") type: String
    ): Response<RecommendationResponse>

    /**
     * The AdTrackRequest object is serialized as the body.
     */
    @POST("api/track_ad.php")
    suspend fun trackAdEvent(
        @Body data: AdTrackRequest
    ): Response<DefaultResponse>

    @POST("api/track_notification.php")
    suspend fun trackNotification(
        @Body data: Map<String, String>
    ): Response<DefaultResponse>
}
