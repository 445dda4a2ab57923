/*
 * Serves as a one-argument callback that turns a delivered list into a row of the TV home screen.
 * rowType picks both the element type the list is cast to and which of four rows, with ids 1 to 4,
 * is replaced through TvHomeFragment.updateRow. Each row gets a fresh MoviePresenter-backed
 * adapter, and an empty list leaves the existing row untouched.
 */
package app.ui

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import com.pelrevo.live.ContinueWatching
import com.pelrevo.live.Movie
import com.pelrevo.live.Series
import com.pelrevo.live.TvHomeFragment

class HomeRowLoader(private val fragment: TvHomeFragment, private val rowType: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(rowType) {
            // Each ContinueWatching entry is rebuilt as a Movie that carries only the id, title,
            // poster and stream URL.
            0 -> { val items = value as List<ContinueWatching>
                    if (items.isNotEmpty()) {
                        val presenter = MoviePresenter(); val adapter = ArrayObjectAdapter(presenter)
                        items.forEach { adapter.add(Movie(id = it.id, title = it.title, poster = it.poster, streamUrl = it.streamUrl)) }
                        // The header id matches the row id, so a later call with the same rowType
                        // replaces this row rather than adding another.
                        fragment.updateRow(1L, HeaderItem(1L, "Continue Watching"), adapter)
                    } }
            1 -> { val items = value as List<Movie>
                    if (items.isNotEmpty()) {
                        val presenter = MoviePresenter(); val adapter = ArrayObjectAdapter(presenter); items.forEach { adapter.add(it) }
                        fragment.updateRow(2L, HeaderItem(2L, "Trending Movies"), adapter)
                    } }
            2 -> { val items = value as List<Series>
                    if (items.isNotEmpty()) {
                        // Series become Movie objects too, as MoviePresenter binds only Movie.
                        val presenter = MoviePresenter(); val adapter = ArrayObjectAdapter(presenter); items.forEach { adapter.add(Movie(id = it.id, title = it.title, poster = it.poster, category = it.category, type = "series")) }
                        fragment.updateRow(3L, HeaderItem(3L, "Popular Series"), adapter)
                    } }
            else -> { val items = value as List<Movie>
                    if (items.isNotEmpty()) {
                        val presenter = MoviePresenter(); val adapter = ArrayObjectAdapter(presenter); items.forEach { adapter.add(it) }
                        fragment.updateRow(4L, HeaderItem(4L, "Recommended for You"), adapter)
                    } }
        }
    }
}
