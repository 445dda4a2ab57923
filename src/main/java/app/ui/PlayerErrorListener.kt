/*
 * Watches one ExoPlayer for its PlayerActivity: it toggles the progress bar with the buffering
 * state and handles playback errors. A network connection failure restarts the same player in
 * place. Any other error hands the stream URL to VLC and closes the activity, or only shows a
 * toast if VLC cannot be started.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.pelrevo.live.PlayerActivity

class PlayerErrorListener(private val activity: PlayerActivity, private val player: ExoPlayer, private val url: String) : Player.Listener {
    // The progress bar shows only while buffering.
    override fun onPlaybackStateChanged(state: Int) { activity.binding.progressBar.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE }
    override fun onPlayerError(error: PlaybackException) { Log.e("PLAYER_ERROR", "ExoPlayer error: " + error.message, error)
        // A dropped connection re-prepares and resumes the same player with no limit on retries,
        // then returns before the VLC fallback.
        when (error.errorCode) { PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> { Toast.makeText(activity, "Connection lost, retrying...", Toast.LENGTH_SHORT).show(); player.prepare(); player.play(); return }
            else -> { val message = when (error.errorCode) { PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> "Server Error: Access Denied (403/404)"
                    else -> "Playback Error: " + error.errorCodeName }
                Toast.makeText(activity, message + ". Switching to VLC...", Toast.LENGTH_LONG).show()
                // setPackage targets VLC alone, so no chooser appears; the title extra carries the
                // channel name across.
                val intent = Intent(Intent.ACTION_VIEW).apply { setDataAndType(Uri.parse(url), "video/*"); setPackage("org.videolan.vlc"); putExtra("title", activity.channelName); addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                // The activity finishes only if VLC started; a failed launch, such as when VLC is
                // not installed, leaves the player screen open.
                try { activity.startActivity(intent); activity.finish()
                } catch (e: Exception) { Log.e("VLC_FALLBACK", "Error launching VLC", e); Toast.makeText(activity, "Playback failed. Please install VLC Player for better compatibility.", Toast.LENGTH_LONG).show() }
            } } }
}
