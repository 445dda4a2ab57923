/*
 * Runs one of several suspend jobs chosen by caseId, casting the untyped state and input fields to
 * whatever that branch needs: purchase verification, channel and category loading, movie row
 * building, playback resume, debounced search and splash routing. Each branch pulls its
 * collaborators off the cast objects and writes results into their LiveData, adapters or activity
 * fields instead of returning them. Most branches return Unit, while case 8 returns whatever its
 * stored function returns. state and input must hold the expected types before invokeSuspend runs,
 * or the casts throw.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.content.UserSession
import billing.PurchaseVerifier
import com.android.billingclient.api.Purchase
import com.pelrevo.live.Channel
import com.pelrevo.live.ContinueWatching
import com.pelrevo.live.LiveCategory
import com.pelrevo.live.LoginActivity
import com.pelrevo.live.MainActivity
import com.pelrevo.live.PlayerActivity
import com.pelrevo.live.SearchActivity
import com.pelrevo.live.SplashActivity
import com.pelrevo.live.UpgradeActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one of several suspend tasks, selected by [caseId], on the captured [state] and [input].
 */
class CoroutineTaskLambda(
    val caseId: Int,
    var state: Any? = null,
    var input: Any? = null
) {
    /**
     * Any caseId without a branch, such as 6 or 7, does nothing and returns Unit.
     */
    suspend fun invokeSuspend(): Any? = when (caseId) {
        0 -> {
            val verifier = state as PurchaseVerifier
            val purchase = input as Purchase
            val session = verifier.userSession
            // Any exception from building the API or from the verify call is logged and swallowed,
            // so the task still ends with Unit.
            try {
                val api = ApiClient.lock.getInstance(verifier.context as UpgradeActivity, session).api
                val token = purchase.purchaseToken
                // Only the first product id of the purchase is sent, together with its token and
                // the user id as a string.
                val params = mapOf(
                    "purchase_token" to token,
                    "product_id" to purchase.products[0],
                    "user_id" to session.getUserId().toString()
                )
                api.verifyPurchase(params)
            } catch (e: Exception) { Log.e("BILLING_SYNC", "Verification failed: " + e.message) }
            Unit
        }
        1 -> {
            val vm = input as ChannelViewModel
            val categoryData = vm.mutableCategories
            val repository = vm.catalogRepository
            val loading = vm.mutableLoading
            Log.d("AYA_DEBUG", "loadChannels: Fetching from repository")
            loading.postValue(true)
            try {
                val fetchedCats = repository.getCategories() as List<LiveCategory>
                // A non-empty category list is published before channels are fetched; an empty one
                // leaves the categories alone until they are derived below.
                if (fetchedCats.isNotEmpty()) {
                    categoryData.value = fetchedCats
                }
                val result = repository.getChannels()
                Log.d("AYA_DEBUG", "loadChannels: Success! Count = ${result.size}")
                if (fetchedCats.isEmpty()) {
                    // Build categories from the channels, ids starting at 1000
                    val derived = result.mapNotNull { it.category }.distinct().mapIndexed { i, name -> LiveCategory(i + 1000, name, "", 0) }.toMutableList()
                    // With channel categories News, Sports, News and one null, derived holds News
                    // as 1000 and Sports as 1001, and All with id 0 is put in front, giving three
                    // entries.
                    derived.add(0, LiveCategory(0, "All", "", 0))
                    categoryData.value = derived
                }
                vm.mutableChannels.value = result
            } catch (e: Exception) {
                // A failure logs and leaves the earlier categories and channels in place.
                Log.e("AYA_DEBUG", "loadChannels: Fatal Error", e)
            } finally {
                // The finally block clears the loading flag whether fetching succeeded or threw.
                loading.value = false
            }
            Unit
        }
        2 -> {
            val fragment = input as MoviesFragment
            // The shimmer placeholder appears only on the first load, before any movies exist.
            if (fragment.movies.isEmpty()) {
                val binding = fragment.binding!!
                binding.shimmerView.visibility = View.VISIBLE
                binding.shimmerView.startShimmer()
                binding.rvMovies.visibility = View.GONE
            }
            // Premium status and category are captured before switching to Dispatchers.Default, so
            // the builder works with the values read here.
            val canWatchPremium = fragment.authManager.isPremium()
            val category = fragment.selectedCategory
            val fetchedMovieList = withContext(Dispatchers.Default) {
                ContentRowsBuilder(0, category, canWatchPremium, fragment).build()
            }
            // onMoviesSubmitted runs in the adapter's commit callback and gets the category
            // captured above, even if the selection changed during the build.
            fragment.movieAdapter.submitList(fetchedMovieList as List<ListItem>) {
                fragment.onMoviesSubmitted(category)
            }
            Unit
        }
        3 -> {
            val player: Player = input as ExoPlayer
            val activity = state as PlayerActivity
            val cw = activity.continueWatchingRepository.getProgress(activity.movieId)
            // Only a saved position above zero triggers a seek; otherwise play starts from the
            // player's current position.
            if (cw != null && cw.position > 0) {
                Log.d("PLAYER_DEBUG", "Resuming at: ${cw.position}ms")
                player.seekTo(cw.position)
            }
            player.play()
            // The previous job is cancelled before launching, so this path leaves one polling task
            // stored on the activity.
            activity.playbackJob?.cancel(null as CancellationException?)
            activity.playbackJob = activity.lifecycleScope.launch { PlayerPollingTask(activity, 1).execute() }
            Unit
        }
        4 -> {
            // Because delay is cancellable, a caller that cancels this task for a newer query
            // within 400 ms keeps the older query from reaching searchContent.
            delay(400L)
            val activity = state as SearchActivity
            val query = input as String
            activity.searchViewModel.searchContent(query)
            Unit
        }
        5 -> {
            val activity = input as SplashActivity
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val isAvailable = if (network == null) {
                false
            } else {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                // A network counts as available only with Wi-Fi, cellular or Ethernet transport;
                // the result is only logged and does not gate the update check.
                if (capabilities == null) false else capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
            Log.d("UPDATE_DEBUG", "isNetworkAvailable: $isAvailable")
            val session = UserSession(activity)
            val handled = SplashActivity.checkForUpdate(activity, session)
            Log.d("UPDATE_DEBUG", "checkForUpdate result: $handled")
            // True means checkForUpdate already navigated; otherwise login state picks the next
            // screen and finish removes the splash from the back stack.
            if (handled) {
                Log.d("UPDATE_DEBUG", "Navigation handled by update or maintenance activity")
            } else if (session.isLoggedIn()) {
                Log.d("UPDATE_DEBUG", "User logged in, moving to MainActivity")
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            } else {
                Log.d("UPDATE_DEBUG", "User not logged in, moving to LoginActivity")
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
            Unit
        }
        8 -> {
            // state must hold a one-argument suspend function; its result becomes this task's
            // result.
            val action = state as suspend (Any?) -> Any?
            action(input)
        }
        else -> Unit
    }
}
