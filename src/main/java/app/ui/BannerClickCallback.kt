/*
 * Serves as the zero-argument function a banner click runs, building one PlayerActivity intent and
 * starting it from the fragment.
 */
package app.ui

import android.content.Intent
import com.pelrevo.live.HeroBannerModel
import com.pelrevo.live.PlayerActivity

// Runs after the interstitial step of a hero banner click: a live banner plays its stream and is
// saved to the history, a banner with a stream URL plays it, and any other banner opens nothing.
class BannerClickCallback(val model: HeroBannerModel, val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), PlayerActivity::class.java)
        if (model.isLive) {
            // The history entry and the movie_id extra use the same "live_" plus title hash id, so
            // banners with equal titles share it.
            fragment.homeViewModel.addToHistory("live_" + model.title.hashCode(), model.title, "Live", "live")
            intent.putExtra("TYPE", "live")
            intent.putExtra("movie_id", "live_" + model.title.hashCode())
        } else if (model.streamUrl.isNotEmpty()) {
            intent.putExtra("poster", model.imageUrl)
            intent.putExtra("TYPE", "movie")
            intent.putExtra("movie_id", "banner_" + model.title.hashCode())
        } else return
        // A live banner reaches here even when its stream URL is empty.
        intent.putExtra("video_url", model.streamUrl)
        intent.putExtra("title", model.title)
        fragment.startActivity(intent)
    }
}
