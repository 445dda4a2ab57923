/*
 * Opens PlayerActivity from the search screen for a chosen Movie when invoked as a Kotlin
 * Function0. The SearchActivity is the Context both for building the Intent and for starting it.
 * invoke returns Unit.INSTANCE, so Kotlin callers see a Unit-returning function. Each call builds
 * a fresh Intent from the movie's getters at that moment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.pelrevo.live.Movie;
import com.pelrevo.live.PlayerActivity;
import com.pelrevo.live.SearchActivity;

public final class PlayMovieAction implements Function0<Object> {

    public final int mode;

    public final SearchActivity activity;

    public final Movie movie;

    public PlayMovieAction(SearchActivity searchActivity, Movie movie, int mode) {
        this.mode = mode;
        this.activity = searchActivity;
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        Context context = this.activity;
        // Mode 0 launches the item as a channel, putting the id under channel_id and the poster
        // under logo. Any other mode launches a movie, using movie_id and poster instead. Both
        // paths set video_url, title and a TYPE extra that names the kind.
        switch (mode) {
            case 0:
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("video_url", movie.getStreamUrl());
                intent.putExtra("title", movie.getTitle());
                intent.putExtra("channel_id", movie.getId());
                intent.putExtra("logo", movie.getPoster());
                intent.putExtra("TYPE", "channel");
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                Intent intent2 = new Intent(context, PlayerActivity.class);
                intent2.putExtra("video_url", movie.getStreamUrl());
                intent2.putExtra("title", movie.getTitle());
                intent2.putExtra("movie_id", movie.getId());
                intent2.putExtra("poster", movie.getPoster());
                intent2.putExtra("TYPE", "movie");
                context.startActivity(intent2);
                return Unit.INSTANCE;
        }
    }
}
