/*
 * Plays one video URL passed in the launching intent, full screen, with ExoPlayer reading through
 * a media cache in front of HTTP. onCreate checks the extras, builds the player and seeks to any
 * position stored for the movie id. onKeyDown maps D-pad and media keys to play, pause and
 * 10-second seeks. The lifecycle callbacks share the player field: onPause stores progress through
 * the companion saveProgress and then pauses, onStop pauses, and onDestroy reports the seconds
 * since onCreate and releases the player. The item fields are set once in onCreate and read back
 * by saveProgress.
 */
package com.pelrevo.live

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.content.UserSession
import app.ui.ApiClient
import app.ui.ContextHelper
import app.ui.CoroutineTaskLambda
import app.ui.PlayerErrorListener
import com.pelrevo.live.databinding.ActivityPlayerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@UnstableApi
class PlayerActivity : AppCompatActivity() {

    lateinit var binding: ActivityPlayerBinding
    /**
     * Null until onCreate finishes building the player, and null again after onDestroy releases
     * it; every reader uses a safe call or returns early.
     */
    var player: ExoPlayer? = null
    /**
     * Wall-clock milliseconds taken once the extras pass the URL check; onDestroy subtracts it to
     * get the seconds watched.
     */
    var startTime: Long = 0L
    /**
     * Key for stored progress; when empty, saveProgress writes nothing.
     */
    var movieId: String = ""
    var channelName: String = ""
    var poster : String = ""
    var videoUrl : String = ""
    lateinit var userRepository : UserRepository
    lateinit var continueWatchingRepository: ContinueWatchingRepository
    /**
     * Replaced by the "TYPE" extra when present, and stored along with progress.
     */
    var contentType : String = "movie" // Default
    var playbackJob: Job? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextHelper.wrap(newBase))
    }

    @SuppressLint("InlinedApi")
    @OptIn(UnstableApi::class)
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pref = UserSession(this)
        userRepository = UserRepository(this , AuthManager(this))

        ApiClient.lock.getInstance(this, pref).apiService

        AppDatabase.getDatabase(this)
        continueWatchingRepository = ContinueWatchingRepository(
           AppDatabase.getDatabase(this).continueWatchingDao()
        )

        // API 30 and up hides the status and navigation bars through the insets controller. Older
        // versions fall back to the deprecated visibility flags, where IMMERSIVE_STICKY likewise
        // lets a swipe show the bars for a moment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE
                            or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                            or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }

        // Absent extras become empty strings, so only the video URL check below can end the screen
        // early.
        val movieIdExtra = intent.getStringExtra("movie_id") ?: ""
        val videoUrlExtra = intent.getStringExtra("video_url") ?: ""
        val titleExtra = intent.getStringExtra("title") ?: ""
        val posterExtra = intent.getStringExtra("poster") ?: ""

        Log.d("PLAYER_DEBUG", "MovieID: $movieIdExtra")
        Log.d("PLAYER_DEBUG", "VideoURL: $videoUrlExtra")
        Log.d("PLAYER_DEBUG", "Title: $titleExtra")
        Log.d("PLAYER_DEBUG", "Poster: $posterExtra")

        // Returning here leaves player null and channelName empty. Any later onPause then saves
        // nothing, and onDestroy skips watch-time tracking even though startTime is still 0.
        if (videoUrlExtra.isEmpty()) {
            Toast.makeText(this, "Error: video_url is missing", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        movieId = movieIdExtra
        videoUrl = videoUrlExtra
        channelName = titleExtra
        poster = posterExtra
        contentType = intent.getStringExtra("TYPE") ?: "movie"
        startTime = System.currentTimeMillis()

        binding.tvChannelName.text = channelName

        // Buttons Click Listeners
        binding.btnBack.setOnClickListener { finish() }

        // CACHE SETUP
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent("Mozilla/5.0")
            .setDefaultRequestProperties(mapOf("Accept" to "*/*"))
            .setAllowCrossProtocolRedirects(true)

        // AyaLiveApp.mediaCache has to be set before this activity starts, or the !! throws. On a
        // cache error, reads skip the cache and go to the network.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(AyaLiveApp.mediaCache!!)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        // BUFFERING SETUP
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                3000, // MIN_BUFFER
                5000, // MAX_BUFFER
                1000, // BUFFER_FOR_PLAYBACK
                2000 // BUFFER_FOR_PLAYBACK_AFTER_REBUFFER
            )
            .build()

        // EXOPLAYER SETUP
        val renderersFactory = DefaultRenderersFactory(this).setEnableDecoderFallback(true)
        // DefaultLoadControl requires the 1000 and 2000 ms playback thresholds not to exceed the
        // 3000 ms minimum, and the minimum not to exceed the 5000 ms maximum. Decoder fallback
        // lets a failed decoder initialization try the next available decoder. The 10-second
        // increments drive the player's own seek-back and seek-forward commands, the same step
        // onKeyDown uses.
        val exoPlayer = ExoPlayer.Builder(this, renderersFactory)
            .setLoadControl(loadControl)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
            .setSeekBackIncrementMs(10_000L)
            .setSeekForwardIncrementMs(10_000L)
            .build()
            .apply {
                // Pauses playback when audio output becomes noisy, for example when headphones are
                // unplugged.
                setHandleAudioBecomingNoisy(true)
            }

        binding.playerView.setPlayer(exoPlayer)

        // MEDIA ITEM WITH EXPLICIT MIME TYPE
        val mediaItemBuilder = MediaItem.Builder().setUri(Uri.parse(videoUrl))

        // Explicitly set MIME type based on extension
        when {
            // Branches test the whole URL, query string included, and the first match wins:
            // "a.m3u8?f=.mp4" is treated as HLS. When nothing matches, no MIME type is set and
            // DefaultMediaSourceFactory infers the type from the URI.
            videoUrl.contains(".m3u8") || videoUrl.contains("output=hls") -> mediaItemBuilder.setMimeType(MimeTypes.APPLICATION_M3U8)
            videoUrl.contains(".mp4") -> mediaItemBuilder.setMimeType(MimeTypes.VIDEO_MP4)
            videoUrl.contains(".ts") -> mediaItemBuilder.setMimeType(MimeTypes.VIDEO_MP2T)
        }

        val mediaItem = mediaItemBuilder.build()
        exoPlayer.setMediaItem(mediaItem)

        exoPlayer.addListener(PlayerErrorListener(this, exoPlayer, videoUrl))

        // Loading starts before the stored position is known, so the seek below can land after
        // preparation has begun.
        exoPlayer.prepare()

        // Resume from the stored position, if any
        lifecycleScope.launch {
            // lifecycleScope runs on the main thread, so the seek touches the player on the thread
            // that built it. A stored value of 0 or less leaves playback at the start.
            val savedPosition = continueWatchingRepository.getSavedPosition(movieId)
            if (savedPosition > 0) {
                exoPlayer.seekTo(savedPosition)
            }
        }
        // The coroutine above holds the local exoPlayer, so the order of this assignment does not
        // affect the seek; the other callbacks see the player from here on.
        player = exoPlayer
    }


    /**
     * Handled keys return true so no default action runs. Back is consumed only while the
     * controller is fully shown; otherwise it falls through to the default handling, as every
     * unlisted key does.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Handle D-pad and media keys
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                // With no player the key is still consumed and nothing happens.
                player?.let {
                    if (it.isPlaying) it.pause() else it.play()
                    binding.playerView.showController()
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Seeks back 10,000 ms from the current position, so 25,000 becomes 15,000. With a
                // null player the seek is skipped but the key is still consumed.
                player?.seekTo((player?.currentPosition ?: 0) - 10_000)
                binding.playerView.showController()
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Seeks forward 10,000 ms from the current position, so 25,000 becomes 35,000.
                player?.seekTo((player?.currentPosition ?: 0) + 10_000)
                binding.playerView.showController()
                return true
            }
            KeyEvent.KEYCODE_BACK -> {
                if (binding.playerView.isControllerFullyVisible) {
                    binding.playerView.hideController()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each time the screen comes to the foreground, playback resumes from the saved progress and
     * the 10-second progress loop starts.
     */
    override fun onResume() {
        super.onResume()
        // Returns when onCreate ended early and no player exists.
        val exoPlayer = player ?: return
        lifecycleScope.launch { CoroutineTaskLambda(3, this@PlayerActivity, exoPlayer).invokeSuspend() }
    }

    override fun onPause() {
        super.onPause()
        // Save progress
        lifecycleScope.launch { saveProgress(this@PlayerActivity) }
        // The save launched above has already read the position. lifecycleScope uses
        // Dispatchers.Main.immediate, so the coroutine runs up to its first suspension before this
        // pause.
        player?.pause()
    }

    override fun onStop() {
        super.onStop()
        // Only pause player, release happens in onDestroy
        player?.pause()
    }
    override fun onDestroy() {
        // Whole seconds since onCreate: 95,700 ms gives 95. A stay under one second gives 0, which
        // is not reported.
        val secondsWatched = (System.currentTimeMillis() - startTime) / 1000

        if (secondsWatched > 0 && channelName.isNotEmpty()) {
            userRepository.trackWatchTime(channelName, secondsWatched)

        }

        // The player is released after super.onDestroy. Setting the field to null afterwards turns
        // later safe calls into no-ops.
        super.onDestroy()
        player?.release()
        player = null
    }

    companion object {

        /**
         * Writes the player's position and duration together with the activity's item details. A
         * duration of 0 or less, which includes the unknown-duration constant C.TIME_UNSET, or an
         * empty movieId skips the write. Because it reads the player, it has to run on the main
         * thread.
         */
        suspend fun saveProgress(activity: PlayerActivity) {
            val player = activity.player ?: return
            val currentPosition = player.currentPosition
            val duration = player.duration

            if (duration <= 0 || activity.movieId.isEmpty()) return

            activity.continueWatchingRepository.saveProgress(
                activity.movieId,
                activity.channelName,
                activity.poster,
                activity.videoUrl,
                currentPosition,
                duration,
                activity.contentType
            )
        }
    }
    }
