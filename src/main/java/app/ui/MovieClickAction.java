/*
 * Builds and starts a PlayerActivity intent for the chosen item when invoked, and returns Unit so
 * it can serve as a Kotlin callback. Movies pass their stream URL, title, poster and id with TYPE
 * movie. A hero banner either records a history entry and plays as live, plays as a movie, or does
 * nothing when it has no stream URL.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.pelrevo.live.HeroBannerModel;
import com.pelrevo.live.Movie;
import com.pelrevo.live.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred click action. Action 0 plays a HomeFragment movie, 1 a hero banner, 2 a MoviesFragment
 * movie; other values do nothing. The owner and item must have the types cast for that action.
 */
public final class MovieClickAction implements Function0<Unit> {
    public final int action;
    public final Object owner;
    public final Object item;

    public MovieClickAction(int action, Object owner, Object item) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        if (action == 0) {
            HomeFragment homeFragment = (HomeFragment) owner;
            Movie movie = (Movie) item;
            Context context = homeFragment.requireContext();
            Intent intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("video_url", movie.getStreamUrl());
            intent.putExtra("title", movie.getTitle());
            intent.putExtra("poster", movie.getPoster());
            intent.putExtra("movie_id", movie.getId());
            intent.putExtra("TYPE", "movie");
            homeFragment.startActivity(intent);
            return Unit.INSTANCE;
        }
        if (action == 1) {
            HeroBannerModel heroBannerModel = (HeroBannerModel) item;
            HomeFragment homeFragment = (HomeFragment) owner;
            if (heroBannerModel.isLive()) {
                // Banners have no id here, so one is derived from String.hashCode of the title.
                // For example, title "ab" hashes to 97*31+98 = 3105 and gives "live_3105". Equal
                // titles always share an id, and distinct titles can collide.
                int id = heroBannerModel.getTitle().hashCode();
                ContentViewModel homeViewModel = homeFragment.getHomeViewModel();
                String historyId = "live_" + id;
                String title = heroBannerModel.getTitle();
                // The history entry is recorded before launch and uses the same live_ id that is
                // sent as movie_id.
                homeViewModel.addToHistory(historyId, title, "Live", "live");
                Intent intent = new Intent(homeFragment.requireContext(), PlayerActivity.class);
                intent.putExtra("video_url", heroBannerModel.getStreamUrl());
                intent.putExtra("title", heroBannerModel.getTitle());
                intent.putExtra("TYPE", "live");
                intent.putExtra("movie_id", "live_" + id);
                homeFragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            // A non-live banner with an empty stream URL starts nothing. getStreamUrl is
            // dereferenced here, so it must not return null.
            if (heroBannerModel.getStreamUrl().length() > 0) {
                Intent intent = new Intent(homeFragment.requireContext(), PlayerActivity.class);
                intent.putExtra("video_url", heroBannerModel.getStreamUrl());
                intent.putExtra("title", heroBannerModel.getTitle());
                intent.putExtra("poster", heroBannerModel.getImageUrl());
                intent.putExtra("TYPE", "movie");
                int id = heroBannerModel.getTitle().hashCode();
                // The banner_ prefix keeps these ids apart from the live_ ids built from the same
                // title hash.
                intent.putExtra("movie_id", "banner_" + id);
                homeFragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        if (action == 2) {
            MoviesFragment moviesFragment = (MoviesFragment) owner;
            Movie movie = (Movie) item;
            Context context = moviesFragment.requireContext();
            // Sends the same extra keys as action 0, so the player receives an identical set from
            // either fragment.
            Intent intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("video_url", movie.getStreamUrl());
            intent.putExtra("title", movie.getTitle());
            intent.putExtra("movie_id", movie.getId());
            intent.putExtra("poster", movie.getPoster());
            intent.putExtra("TYPE", "movie");
            moviesFragment.startActivity(intent);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shortcut constructor that fixes the action at 1 for hero banner clicks.
     */
    public MovieClickAction(HeroBannerModel item, HomeFragment owner) {
        this.action = 1;
        this.item = item;
        this.owner = owner;
    }
}
