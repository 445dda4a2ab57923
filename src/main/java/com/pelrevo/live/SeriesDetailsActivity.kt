/*
 * Shows one series passed as JSON in the intent, loads its seasons through ContentViewModel and
 * opens EpisodesActivity for a chosen season. onCreate parses the extra, then builds the header,
 * the bottom-sheet season dialog, the main season list and the observers, and only then asks for
 * seasons. The series field is the shared state: when a non-empty season list arrives, it is
 * replaced by a copy holding that list, and both season click handlers and the Play button read it
 * from there. Missing or unparsable JSON finishes the activity at once.
 */
package com.pelrevo.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrevo.live.databinding.ActivitySeriesDetailsBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import app.content.UserSession
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.ContentViewModel
import app.ui.ItemListAdapter
import app.ui.ContextHelper
import app.ui.SeriesDetailsHandler

class SeriesDetailsActivity : AppCompatActivity() {

    lateinit var binding: ActivitySeriesDetailsBinding
    /**
     * Scoped to this activity, so a configuration change keeps the same model and its LiveData.
     */
    val viewModel: ContentViewModel by viewModels()
    /**
     * Replaced, never mutated: the seasons observer swaps in a copy carrying the loaded seasons.
     */
    lateinit var series: Series

    lateinit var seasonAdapter: ItemListAdapter
    /**
     * Created in setupSeasonDialog; the select-season and Play listeners and the loading observer
     * all touch it, so it must exist before any of them runs.
     */
    lateinit var seasonDialog: BottomSheetDialog

    /**
     * Resources resolved later, such as getString, come from the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextHelper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: onCreate started")
        
        // Created for its side effects; the instance is not kept
        UserSession(this)

        binding = ActivitySeriesDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string and takes the finish branch below.
        val seriesJson = intent.getStringExtra("SERIES_JSON") ?: ""
        android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: seriesJson received: ${seriesJson.take(100)}...")
        
        if (seriesJson.isNotEmpty()) {
            try {
                // Malformed JSON throws here; the catch logs it and closes the screen instead of
                // crashing.
                series = Gson().fromJson(seriesJson, Series::class.java)
                android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: Series object parsed successfully. ID='${series.id}', Title='${series.title}'")
                
                // Order matters: observeData reads seasonDialog.isShowing, so setupSeasonDialog
                // must run before it.
                setupUI()
                setupSeasonDialog()
                setupRecyclerView()
                observeData()
                
                android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: Calling initial loadSeasons('${series.id}')")
                // Both seasons observers are registered by now, so this first result reaches the
                // dialog and the series copy.
                viewModel.loadSeasons(series.id)
            } catch (e: Exception) {
                android.util.Log.e("AYA_TEST", "SeriesDetailsActivity: Error parsing SERIES_JSON", e)
                finish()
            }
        } else {
            android.util.Log.e("AYA_TEST", "SeriesDetailsActivity: No SERIES_JSON found in intent")
            finish()
        }
    }

    /**
     * Runs once, so the header shows the seasons from the intent JSON and is not refreshed after a
     * load.
     */
    private fun setupUI() {
        android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: setupUI() called")
        binding.tvTitle.text = series.title
        // A null description leaves the TextView empty.
        binding.tvDescription.text = series.description

        binding.btnBack.setOnClickListener { 
            android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: btnBack clicked")
            finish() 
        }

        binding.llSelectSeason.setOnClickListener {
            android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: llSelectSeason clicked")
            seasonDialog.show()
        }

        val rating = series.rating ?: "0.0"
        val year = series.year ?: "2024"
        val category = series.category ?: "General"
        val numSeasons = series.seasons?.size ?: 0
        // Example: a list of 3 gives "3 Seasons"; a null or empty list gives "Loading Seasons...".
        val seasonStr = when {
            numSeasons > 1 -> "$numSeasons Seasons"
            numSeasons == 1 -> "1 Season"
            else -> "Loading Seasons..."
        }
        // Example: rating "8.1", year null, category null, one season gives "⭐ 8.1  •  2024  •
        // General  •  1 Season".
        binding.tvMetadata.text = "⭐ $rating  •  $year  •  $category  •  $seasonStr"
        
        // The backdrop is preferred, and the poster is used only when the backdrop is null.
        Glide.with(this)
            .load(series.backdrop ?: series.poster)
            .placeholder(R.drawable.hero_banner_gradient)
            .into(binding.ivBackdrop)

        binding.btnPlay.setOnClickListener {
            android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: btnPlay clicked")
            // Any primitive value (boolean, number or string) counts as unlocked, whatever it
            // holds; a missing key, an object or an array gives false.
            val isUnlocked = series.isPremium?.isJsonPrimitive ?: false
            if (isUnlocked) {
                android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: Series is unlocked, checking seasons")
                // Exactly one season opens episodes directly; an empty or longer list opens the
                // dialog.
                series.seasons?.let { seasons ->
                    if (seasons.size == 1) {
                        val season = seasons[0]
                        android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: single season found, opening episodes for season 1")
                        openEpisodes(season)
                    } else {
                        android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: multiple seasons found, opening seasons dialog")
                        seasonDialog.show()
                    }
                } ?: run {
                    android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: seasons are null, loading seasons")
                    if (series.id.isNotBlank()) {
                        Toast.makeText(this, getString(R.string.loading_series), Toast.LENGTH_SHORT).show()
                        viewModel.loadSeasons(series.id)
                    }
                }
            } else {
                android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: Series is locked, NOT opening episodes")
            }
        }
        
        binding.btnFavorite.setOnClickListener {
            android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: btnFavorite clicked")
            Toast.makeText(this, "Added to My List", Toast.LENGTH_SHORT).show()
        }
        binding.btnDownload.setOnClickListener {
            android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: btnDownload clicked")
            Toast.makeText(this, getString(R.string.title_download), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupSeasonDialog() {
        android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: setupSeasonDialog() called")
        seasonDialog = BottomSheetDialog(this, R.style.NetflixBottomSheetDialog)
        // Passing the root with attachToRoot false gives correct layout params without adding the
        // view to the activity.
        val dialogView = layoutInflater.inflate(R.layout.dialog_seasons, binding.root, false)
        
        // If the layout lacks this id, the safe calls leave the dialog showing without a list.
        val rvDialog = dialogView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerSeasons)
        android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: Dialog Recycler found: ${rvDialog != null}")
        rvDialog?.layoutManager = LinearLayoutManager(this)
        
        // Each item is cast to Season, so any other item type throws ClassCastException on click.
        val dialogAdapter = ItemListAdapter { item ->
            android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: Dialog Adapter item clicked: ${(item as Season).title}")
            // The lookup matches on seasonNumber, not list position, and a duplicate number
            // resolves to the first match.
            val seasonNumber = item.seasonNumber
            val season = series.seasons?.find { it.seasonNumber == seasonNumber }
            // The dialog closes only on a match; on a miss it stays open.
            if (season != null) {
                android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: season found in local state, opening episodes")
                openEpisodes(season)
                seasonDialog.dismiss()
            } else {
                android.util.Log.w("AYA_TEST", "SeriesDetailsActivity: Season not found in local state for season: $seasonNumber")
            }
        }
        rvDialog?.adapter = dialogAdapter
        
        seasonDialog.setContentView(dialogView)

        // Also observe error state for the dialog
        viewModel.seasons.observe(this) { seasons ->
            android.util.Log.e("AYA_TEST", "SeriesDetailsActivity: Dialog seasons changed: $seasons")
            // Replaces the whole list and redraws it on each emission; being registered first, it
            // runs before observeData's seasons observer.
            dialogAdapter.items = seasons as List<Any>; dialogAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The main list uses the same lookup as the dialog but has no dialog to dismiss.
     */
    private fun setupRecyclerView() {
        android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: setupRecyclerView() called")
        seasonAdapter = ItemListAdapter { item ->
            android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: Main Adapter item clicked: ${(item as Season).title}")
            val seasonNumber = item.seasonNumber
            // series.seasons holds data only from the intent JSON or after a non-empty load, so
            // clicks before that only log a warning.
            val season = series.seasons?.find { it.seasonNumber == seasonNumber }
            if (season != null) {
                android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: season found, opening episodes")
                openEpisodes(season)
            } else {
                android.util.Log.w("AYA_TEST", "SeriesDetailsActivity: Season not found for season: $seasonNumber")
            }
        }
        binding.rvSeasons.layoutManager = LinearLayoutManager(this)
        binding.rvSeasons.adapter = seasonAdapter
    }

    private fun observeData() {
        android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: observeData() called")
        viewModel.isLoadingData.observe(this) { isLoading ->
            android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: isSearchActive changed: $isLoading")
            // Only logs; nothing on screen changes when loading ends with no seasons.
            if (seasonDialog.isShowing) {
                if (!isLoading && (series.seasons == null || series.seasons?.isEmpty() == true)) {
                    android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: Dialog loading finished, no seasons")
                }
            }
        }

        // seasons holds the loaded seasons: they fill the list and the series, so Play finds them.
        viewModel.seasons.observe(this) { seasons ->
            android.util.Log.e("AYA_TEST", "SeriesDetailsActivity: seasons changed: $seasons")
            // The if guards only the copy: an empty list keeps the previous seasons, but the
            // handler after the semicolon runs on every emission, empty ones included.
            if ((seasons as List<Season>).isNotEmpty()) series = series.copy(seasons = seasons); SeriesDetailsHandler(this, 2).invoke(seasons)
        }
    }

    fun openEpisodes(season: Season) {
        android.util.Log.d("AYA_TEST", "SeriesDetailsActivity: openEpisodes called for season ${season.seasonNumber}")
        val intent = Intent(this, EpisodesActivity::class.java).apply {
            // Convert String ID to Int for the Activity, defaulting to 0 if parsing fails
            putExtra("series_id", series.id.toIntOrNull() ?: 0)
            // season.id is 0 when the season JSON had no id.
            putExtra("season_id", season.id)
            putExtra("season_number", season.seasonNumber)
            putExtra("series_title", series.title)
        }
        startActivity(intent)
    }
}
