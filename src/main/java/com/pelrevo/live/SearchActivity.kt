/*
 * Search screen with a four-column grid of results and a vertical list of past queries, both fed
 * by LiveData from ContentViewModel. Query text goes to a MultiHandler listener on the SearchView.
 * SearchResultsHandler instances numbered 0 to 6 serve as adapter callbacks and as LiveData
 * handlers, each handler wrapped in a LambdaObserver. Trending tags are resubmitted through the
 * same SearchView, and results open through PlayMovieAction.
 */
package com.pelrevo.live

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.UserSession
import app.misc.MultiHandler
import app.ui.ActionClickListener
import app.ui.ContextHelper
import app.ui.GridSpanLookup
import app.ui.LambdaObserver
import app.ui.MovieFeedAdapter
import app.ui.NotificationSearchAdapter
import app.ui.PlayMovieAction
import app.ui.SearchResultsHandler
import com.pelrevo.live.databinding.ActivitySearchBinding
import kotlinx.coroutines.Job

class SearchActivity : AppCompatActivity() {

    lateinit var binding: ActivitySearchBinding
    lateinit var searchAdapter: MovieFeedAdapter
    lateinit var historyAdapter: NotificationSearchAdapter
    lateinit var adManager: app.ui.InterstitialManager
    lateinit var authManager: UserSession

    /**
     * Both delegates ask this activity's ViewModelStore for ContentViewModel under the default
     * key, so they resolve to one shared instance.
     */
    private val viewModel: app.ui.ContentViewModel by viewModels()
    val searchViewModel: app.ui.ContentViewModel by viewModels()

    var job: Job? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextHelper.wrap(newBase))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        authManager = UserSession(this)
        adManager = app.ui.InterstitialManager(this)

        binding.btnBack.setOnClickListener(ActionClickListener(this, 7))
        // Setup Search Results Adapter
        searchAdapter = MovieFeedAdapter(authManager, adManager, SearchResultsHandler(this, 0))

        // Four columns; GridSpanLookup decides, for each position, how many of them an item takes.
        val layoutManager = GridLayoutManager(this, 4)
        layoutManager.spanSizeLookup = GridSpanLookup(this, 4)

        binding.rvSearchResults.layoutManager = layoutManager
        binding.rvSearchResults.adapter = searchAdapter
        // Lets RecyclerView skip re-measuring itself when adapter contents change. That holds only
        // while its size does not depend on the number of items.
        binding.rvSearchResults.setHasFixedSize(true)

        // Setup History Adapter
        historyAdapter = NotificationSearchAdapter(SearchResultsHandler(this, 1), SearchResultsHandler(this, 2))
        binding.rvHistory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvHistory.adapter = historyAdapter

        // Setup Search View
        binding.searchView.requestFocus()
        binding.searchView.setOnQueryTextListener(MultiHandler(this, 13))

        // Observe featured items and categories
        searchViewModel.searchHistory.observe(this, LambdaObserver(7, SearchResultsHandler(this, 3)))

        searchViewModel.categories.observe(this, LambdaObserver(7, SearchResultsHandler(this, 4)))

        viewModel.searchResultsData.observe(this, LambdaObserver(7, SearchResultsHandler(this, 5)))

        viewModel.isSearchingData.observe(this, LambdaObserver(7, SearchResultsHandler(this, 6)))




    }

    /**
     * openChannel and openMovie differ only in the mode value, 0 or 1, passed to PlayMovieAction.
     */
    fun openChannel(movie: Movie) { PlayMovieAction(this, movie, 0).invoke() }

    fun openMovie(movie: Movie) { PlayMovieAction(this, movie, 1).invoke() }

    /**
     * Passing true submits the tag, so it goes through the same query listener as typed text.
     */
    fun onTrendingClick(tag: String) { binding.searchView.setQuery(tag, true) }






}
