/*
 * Lists the episodes of one season by reading the series and season ids from the intent and asking
 * ContentViewModel to load them, then opens PlayerActivity when an episode is tapped. Two
 * observers share episodesStateData. The first reacts only to Success and builds the adapter and
 * layout manager, while the second switches the progress bar, list and empty view for every state.
 * Loading is requested on every onCreate, with no check for data already held.
 */
package com.pelrevo.live

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.pelrevo.live.databinding.ActivityEpisodesBinding
import app.content.UserSession
import app.ui.ContentViewModel

class EpisodesActivity : AppCompatActivity() {

    lateinit var binding: ActivityEpisodesBinding
    val viewModel by viewModels<ContentViewModel>()
    lateinit var authManager: UserSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authManager = UserSession(this)
        binding = ActivityEpisodesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to 0 for both ids and to 1 for the season number.
        val seasonId = intent.getIntExtra("season_id", 0)
        val seasonNumber = intent.getIntExtra("season_number", 1)

        val seriesId = intent.getIntExtra("series_id", 0)
        val seriesTitle = intent.getStringExtra("series_title")

        Log.d("EPISODES_DEBUG", "Series ID = $seriesId")
        Log.d("EPISODES_DEBUG", "Season ID = $seasonId")
        Log.d("SEASON_TEST", "Season ID = $seasonId")

        Log.d("EPISODES_DEBUG", "🚀 Started with Season ID: $seasonId")
        // Pads the number to two digits: season 3 shows "Season 03", and season 12 stays "Season
        // 12".
        binding.tvToolbarTitle.text = "Season %02d".format(seasonNumber)
        binding.btnBack.setOnClickListener { finish() }

        // 🚨 SMART VIEW INITIALIZATION: Apply Anime Theme
        viewModel.episodesStateData.observe(this) { state -> val data = state as? ApiState.Success ?: return@observe
            // A type of exactly "anime" gets a two-column grid. Any other type gets a
            // single-column list, and both paths use the same click handling.
            if (data.type == "anime") {
                // Anime Stylish Layout
                val stylishLayout = androidx.recyclerview.widget.GridLayoutManager(this, 2)
                // Each Success builds a new adapter and layout manager, replacing the previous
                // pair.
                val adapter = EpisodeAdapter { episode ->
                    // A premium episode for a user without premium gets the lock dialog instead.
                    if (parsePremium(episode.isPremium) && !authManager.isPremium()) { showPremiumDialog(); return@EpisodeAdapter }
                    Toast.makeText(this, "🚀 Loading Episode ${episode.episodeNumber}", Toast.LENGTH_SHORT).show()
                    // The player receives the episode's stream URL, title and thumbnail, its
                    // numeric id as a string under movie_id, and TYPE fixed to "series".
                    val intent = Intent(this@EpisodesActivity, PlayerActivity::class.java)
                    intent.putExtra("video_url", episode.streamUrl); intent.putExtra("title", episode.title)
                    intent.putExtra("movie_id", episode.id.toString()); intent.putExtra("poster", episode.thumbnail); intent.putExtra("TYPE", "series")
                    startActivity(intent)
                }
                binding.rvEpisodes.layoutManager = stylishLayout
                binding.rvEpisodes.adapter = adapter
                // fullEpisodeList is passed in whole, and this screen does no filtering of its
                // own, so the list shows whatever the ViewModel put into the Success state.
                adapter.submitList(data.fullEpisodeList)
            } else {
                // Standard List Layout for regular movies
                val standardLayout = androidx.recyclerview.widget.LinearLayoutManager(this)
                val adapter = EpisodeAdapter { episode ->
                    // A premium episode for a user without premium gets the lock dialog instead.
                    if (parsePremium(episode.isPremium) && !authManager.isPremium()) { showPremiumDialog(); return@EpisodeAdapter }
                    Toast.makeText(this, "🚀 Loading Episode ${episode.episodeNumber}", Toast.LENGTH_SHORT).show()
                    val intent = Intent(this@EpisodesActivity, PlayerActivity::class.java)
                    intent.putExtra("video_url", episode.streamUrl); intent.putExtra("title", episode.title)
                    intent.putExtra("movie_id", episode.id.toString()); intent.putExtra("poster", episode.thumbnail); intent.putExtra("TYPE", "series")
                    startActivity(intent)
                }
                binding.rvEpisodes.layoutManager = standardLayout
                binding.rvEpisodes.adapter = adapter
                adapter.submitList(data.fullEpisodeList)
            }
        }

        // STATE OBSERVATION
        viewModel.episodesStateData.observe(this) { state ->
            when (state) {
                is ApiState.Loading -> {
                    // While loading, both the list and the empty view are hidden so that stale
                    // rows or an old error message do not show under the spinner.
                    binding.progressBar.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    binding.rvEpisodes.visibility = View.GONE
                }
                is ApiState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.rvEpisodes.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                    // The empty view doubles as the error label and shows the message carried by
                    // the Error state.
                    binding.emptyView.text = state.message
                }
                is ApiState.Success -> {
                    // This branch only toggles visibility; the observer above fills the adapter.
                    binding.progressBar.visibility = View.GONE
                    binding.rvEpisodes.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                }
            }
        }

        // FETCHING LOGIC
        viewModel.loadSeasonEpisodes(seriesId, seasonId)
    }
}
