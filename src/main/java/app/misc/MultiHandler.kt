/*
 * Gathers several unrelated callbacks in one class. The constructor-supplied kind and the untyped
 * target decide which member makes sense for an instance. The query-change path treats target as
 * the search activity: it cancels the running job, then either restores history or starts a new
 * search coroutine. The blur path treats target as a RenderScript context and runs one blur pass,
 * shrinking the image first when the radius is too large for the intrinsic. Menu selection casts
 * target to a navigation listener and, by kind and item id, swaps fragments, opens dialogs or
 * intents, or logs out; the mirroring helper needs no instance.
 */
package app.misc

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import app.ui.SettingsChoiceListener
import app.ui.FavoritesFragment
import app.ui.HomeFragment
import app.ui.LiveTvFragment
import app.ui.MoviesFragment
import app.ui.NavigationListener
import app.ui.ProfileFragment
import com.pelrevo.live.R
import app.ui.SeriesFragment
import app.ui.SubscribeFragment

/**
 * Callback object shared by several components; [kind] selects which behaviour each method uses.
 */
class MultiHandler(
    @JvmField var target: Any?, @JvmField val kind: Int
) : androidx.appcompat.widget.SearchView.OnQueryTextListener {

    /**
     * Leaves target null, so onMenuItemSelected returns false for every item in either branch.
     */
    constructor(kind: Int) : this(null, kind)

    /**
     * kind 13 is SearchActivity's query box: each change restarts the debounced search
     * (CoroutineTaskLambda 4), and an empty query shows the history again.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Ignores kind and always casts target to the search activity. The previous job is cancelled
     * first so that only the coroutine for the newest text keeps running; both branches return
     * true to mark the change as handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val activity = target as com.pelrevo.live.SearchActivity
        activity.job?.cancel()
        if (newText.isNullOrEmpty()) {
            activity.binding.resultsSection.visibility = android.view.View.GONE
            // History is replayed only when the view model already holds a value; with a null
            // value the only effect is the hidden results section.
            activity.searchViewModel.searchHistory.value?.let { app.ui.SearchResultsHandler(activity, 3).invoke(it) }
            return true
        }
        // The new job is stored back on the activity so the next text change can cancel it at the
        // top of this method.
        activity.job = activity.lifecycleScope.launch { app.ui.CoroutineTaskLambda(4, activity, newText).invokeSuspend() }
        return true
    }

    /**
     * Binds a RenderScript context as target with kind 18, the form that blurBitmap casts to.
     */
    constructor(c: RenderScript) : this(c, 18)

    /**
     * Returns a new bitmap except when radius is 0, where the input object itself comes back. The
     * result is not scaled back, so radii above 25 give a smaller image: radius 40 gives factor
     * 1.6, which turns 1000x800 into 625x500.
     */
    fun blurBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        val rs = target as RenderScript
        if (radius == 0) {
            return bitmap
        }
        var radiusRemaining = radius

        var downscaleFactor = 1f
        // ScriptIntrinsicBlur accepts radii only up to 25, so a larger blur is made by shrinking
        // the image and blurring at 25. For example, radius = 50 gives factor 2: a 1000x800 bitmap
        // becomes 500x400 and is blurred at radius 25.
        if (radiusRemaining > 25) {
            // The factor need not be whole, and the sizes below are truncated: radius 30 gives
            // 1.2, so a width of 1001 becomes 834.
            downscaleFactor = (radiusRemaining.toFloat() / 25f)
            radiusRemaining = 25
        }

        var output = if (downscaleFactor == 1f) {
            // Working on a copy keeps the caller's bitmap untouched, since the blurred pixels are
            // written into output below.
            bitmap.copy(bitmap.config!!, false)
        } else {
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width / downscaleFactor).toInt(),
                (bitmap.height / downscaleFactor).toInt(),
                false
            )
        }
        // The input allocation is filled from output, a second allocation of the same type
        // receives the blur, and the radius and input must be set before forEach runs.
        val input = Allocation.createFromBitmap(rs, output)
        val blurred = Allocation.createTyped(rs, input.type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(radiusRemaining.toFloat())
        script.setInput(input)
        script.forEach(blurred)
        // The result is copied into output before the allocations and script are destroyed, so the
        // returned bitmap keeps the pixels after the native objects are gone.
        blurred.copyTo(output)
        input.destroy()
        blurred.destroy()
        script.destroy()
        return output
    }

    /**
     * In kind 6 it returns true for every listed id and false for an unknown id or a null target.
     */
    fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem): Boolean {
        when (kind) {
            6 -> {
                val listener = target as NavigationListener? ?: return false
                val activity = listener.activity
                when (item.itemId) {
                    R.id.menu_profile -> activity.showFragment(ProfileFragment(), activity.getString(R.string.account))
                    R.id.menu_favorites -> activity.showFragment(FavoritesFragment(), activity.getString(R.string.my_list))
                    R.id.menu_continue_watching -> activity.showFragment(
                        HomeFragment(), activity.getString(R.string.watch_history)
                    )

                    // This title is a fixed literal, unlike the other entries, which read string
                    // resources.
                    R.id.menu_live_categories -> activity.showFragment(LiveTvFragment(), "LIVE TV")
                    R.id.menu_movie_categories -> activity.showFragment(MoviesFragment(), activity.getString(R.string.menu_movies))
                    R.id.menu_series_categories -> activity.showFragment(SeriesFragment(), activity.getString(R.string.menu_series))
                    R.id.menu_language -> {
                        // Labels and codes are matched by position, so picking row i stands for
                        // values[i]; the listener gets both the codes and the activity, with
                        // selector 0 here and 1 in the theme dialog.
                        val labels = arrayOf(
                            "\ud83c\uddfa\ud83c\uddf8 English",
                            "\ud83c\uddeb\ud83c\uddf7 Fran\u00e7ais",
                            "\ud83c\uddf2\ud83c\udde6 \u0627\u0644\u0639\u0631\u0628\u064a\u0629"
                        )
                        val values = arrayOf("en", "fr", "ar")
                        val builder = AlertDialog.Builder(activity, R.style.Theme_AyaLive_Dialog)
                        builder.setTitle(activity.getString(R.string.select_language))
                        builder.setItems(labels as Array<CharSequence>, SettingsChoiceListener(values, activity, 0))
                        builder.show()
                    }

                    R.id.menu_dark_mode -> {
                        val modes = arrayOf(
                            "\ud83c\udf19 " + activity.getString(
                                R.string.dark_mode
                            ), "\u2600\ufe0f " + activity.getString(
                                R.string.light_mode
                            ), "\ud83d\udd04 " + activity.getString(
                                R.string.follow_system
                            )
                        )
                        val values = arrayOf("dark", "light", "system")

                        // Get current stored value or default to 'dark'
                        val current =
                            activity.getSharedPreferences("ayalive_prefs", Context.MODE_PRIVATE).getString("theme_mode", "dark")
                        // A stored "light" checks row 1. A stored value outside the three codes
                        // gives -1, so no row starts checked.
                        val checkedId = values.indexOf(current ?: "dark")

                        val builder = AlertDialog.Builder(activity, R.style.Theme_AyaLive_Dialog)
                        builder.setTitle(activity.getString(R.string.select_theme))

                        builder.setSingleChoiceItems(
                            modes as Array<CharSequence>, checkedId, SettingsChoiceListener(values, activity, 1)
                        )

                        builder.show()
                    }

                    R.id.menu_support -> {
                        // Opens the link with ACTION_VIEW, leaving it to whichever installed app
                        // handles that URI.
                        val intent =
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse("https://wa.me/15550100000")
                            )
                        activity.startActivity(intent)
                    }

                    R.id.menu_share -> {
                        // The plain-text ACTION_SEND is wrapped in a chooser so the user picks the
                        // receiving app each time.
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "Check out NovaCast IPTV for professional streaming: https://novacast.example"
                        )
                        activity.startActivity(
                            Intent.createChooser(
                                intent, "Share App"
                            )
                        )
                    }

                    R.id.menu_rate -> {
                        Toast.makeText(activity, "Rate us on the Play Store coming soon", Toast.LENGTH_SHORT).show()
                    }

                    R.id.menu_logout -> {
                        // The session is cleared before the activity is closed.
                        activity.authManager.logout()
                        activity.finish()
                    }

                    else -> return false
                }
                return true
            }

            else -> {
                // Every kind other than 6 lands here and treats the menu as the bottom navigation
                // ids.
                val listener = target
                if (listener != null) {
                    val activity = (listener as NavigationListener).activity
                    // Destinations that were opened report false; other items report true.
                    when (item.itemId) {
                        R.id.nav_live -> activity.showFragment(LiveTvFragment(), activity.getString(R.string.menu_live))
                        R.id.nav_movies -> activity.showFragment(MoviesFragment(), activity.getString(R.string.menu_movies))
                        R.id.nav_series -> activity.showFragment(SeriesFragment(), activity.getString(R.string.menu_series))
                        R.id.nav_subscribe -> activity.showFragment(SubscribeFragment(), activity.getString(R.string.menu_subscribe))
                        else -> return true
                    }
                }
                // Reached after one of the four destinations was shown, and when target is null.
                return false
            }
        }
    }

    companion object {
        @JvmStatic
        fun flipBitmap(bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            matrix.preScale(-1.0f, 1.0f)
            val flipped = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false
            )
            // Forces DENSITY_MEDIUM (160 dpi) whatever the source density was, so density-aware
            // drawing scales the result as mdpi.
            flipped.density = DisplayMetrics.DENSITY_MEDIUM
            return flipped
        }
    }
}
