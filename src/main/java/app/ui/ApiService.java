/*
 * Retrofit interface declaring the backend HTTP endpoints as suspend-style methods. Each method
 * takes a Continuation as its last parameter and returns Object, which is how a Kotlin suspend
 * function looks from Java. Paths are relative, so the base URL comes from the Retrofit instance
 * that builds the implementation. Every result is wrapped in a retrofit2 Response, so callers
 * check the HTTP status and error body themselves instead of receiving an exception for non-2xx
 * replies.
 */
package app.ui;

import com.pelrevo.live.BannerResponse;
import com.pelrevo.live.Channel;
import com.pelrevo.live.DefaultResponse;
import com.pelrevo.live.EpisodesResponse;
import com.pelrevo.live.LiveCategory;
import com.pelrevo.live.LoginResponse;
import com.pelrevo.live.MovieResponse;
import com.pelrevo.live.NotificationResponse;
import com.pelrevo.live.RecommendationResponse;
import com.pelrevo.live.SearchResponse;
import com.pelrevo.live.SeasonsResponse;
import com.pelrevo.live.SeriesResponse;
import com.pelrevo.live.UserResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("api/banners.php")
    Object getBanners(Continuation<? super Response<BannerResponse>> cont);

    @FormUrlEncoded
    @POST("admin/register.php")
    Object registerUser(
        @Field("username") String username,
        @Field("email") String email,
        @Field("password") String password,
        @Field("phone") String phone,
        Continuation<? super Response<DefaultResponse>> cont);

    @POST("api/track_notification.php")
    Object trackNotification(@Body Map<String, String> payload, Continuation<? super Response<DefaultResponse>> cont);

    /**
     * series_id is passed as a String here but as an int in getEpisodes. Both are written into the
     * query string as text.
     */
    @GET("api/get_seasons.php")
    Object getSeasons(@Query("series_id") String id, Continuation<? super Response<SeasonsResponse>> cont);

    @GET("api/notifications.php")
    Object getNotifications(Continuation<? super Response<NotificationResponse>> cont);

    @POST("api/verify_purchase.php")
    Object verifyPurchase(@Body Map<String, String> payload, Continuation<? super Response<DefaultResponse>> cont);

    /**
     * Both values become query parameters, so categories travels as one string that the caller
     * formats.
     */
    @GET("api/recommendations.php")
    Object getRecommendations(@Query("user_id") int userId, @Query("categories") String categories, Continuation<? super Response<RecommendationResponse>> cont);

    @GET("api/user.php")
    Object getUser(@Query("id") int id, Continuation<? super Response<UserResponse>> cont);

    @POST("api/update_last_seen.php")
    Object updateLastSeen(@Body Map<String, Object> payload, Continuation<? super Response<DefaultResponse>> cont);

    /**
     * The results are movies and series, each read as a Movie.
     */
    @GET("api/search.php")
    Object search(@Query("q") String query, Continuation<? super Response<SearchResponse>> cont);

    /**
     * The action selector sits in the fixed path, so Retrofit sends only the credentials map as
     * the body.
     */
    @POST("api/mobile_api.php?action=login")
    Object login(@Body Map<String, String> credentials, Continuation<? super Response<LoginResponse>> cont);

    /**
     * page is sent as a query parameter. getSeries pages the same way.
     */
    @GET("api/movies.php")
    Object getMovies(@Query("page") int page, Continuation<? super Response<MovieResponse>> cont);

    /**
     * Expects a bare JSON list rather than a wrapper response object.
     */
    @GET("api/channels.php")
    Object getChannels(Continuation<? super Response<List<Channel>>> cont);

    /**
     * Typed as Object, so the body's shape is left to the converter and the caller.
     */
    @GET("api/update.php")
    Object checkUpdate(Continuation<? super Response<Object>> cont);

    @GET("api/categories.php")
    Object getCategories(Continuation<? super Response<List<LiveCategory>>> cont);

    @GET("api/get_episodes.php")
    Object getEpisodes(@Query("series_id") int seriesId, @Query("season_id") int seasonId, Continuation<? super Response<EpisodesResponse>> cont);

    @GET("api/series.php")
    Object getSeries(@Query("page") int page, Continuation<? super Response<SeriesResponse>> cont);
}
