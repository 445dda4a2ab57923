// Out of the build (named in README): the library-internal branches of CoroutineTaskLambda.kt that nothing in the
// program calls and that reference library classes no registry serves; split out of that class verbatim.

import android.net.Uri

import androidx.appcompat.widget.s2_2

import com.bumptech.glide.c_2
import datastore.MigrationApi
import db.Database
import dispatch.DispatchHolder
import flow.FlowCollectorHolder
import flow.FlowProducer

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.ensureActive

import measurement.MeasurementClient
import payload.DispatchPayload
import java.util.concurrent.atomic.AtomicInteger

                val api = ApiClient.instance.service(verifier.context as UpgradeActivity, session).api

                fetchMovies(category, fragment, canWatchPremium)

            fragment.movieAdapter.submitList(fetchedMovieList) {

            val cw = activity.continueWatchingRepository.loadPosition(activity.movieId) as ContinueWatching?

            activity.playbackJob = activity.lifecycleScope.launch { activity.runPlaybackLoop() }

            activity.searchViewModel.search(query)

            val b = activity.checkForUpdate(session) as Boolean

        6 -> {
            val sourceList = input as List<Any>
            val collector = state as MigrationApi
            c_2.f(sourceList, collector)
            Unit
        }
        7 -> {
            val holderScope = input as s2_2
            val pendingCount = holderScope.f as AtomicInteger
            // The loop below stops only when the decrement reaches exactly zero, so a count that
            // is already zero or negative would never end it; that case fails here instead.
            if (pendingCount.get() <= 0) throw IllegalStateException("Check failed.")
            // Consume queued messages until none remain
            do {
                (holderScope.c as CoroutineScope).coroutineContext.ensureActive()
                val upstreamFlow = holderScope.d as suspend (Any?) -> Any?
                val value = (holderScope.e as kotlinx.coroutines.channels.Channel<Any?>).receive()
                upstreamFlow(value)
                // One queued message is handled per pass, and the pass that brings the count to
                // zero ends the task.
                if (pendingCount.decrementAndGet() == 0) break
            } while (true)
            Unit
        }

        9 -> {
            val collector = state as FlowProducer
            val consumer = input as FlowCollectorHolder
            consumer.collect(collector)
            Unit
        }
        10 -> {
            val apiClient = state as MeasurementClient
            val rawUriList = input as Uri?
            apiClient.manager.parse(rawUriList)
            Unit
        }
        11 -> {
            val handler = state as DispatchHolder
            val dispatcher = input as DispatchPayload
            handler.target.dispatch(dispatcher)
        }
        else -> {
            val queryEncoder = state as Database
            val query = input as String
            // The query runs off the calling thread, and its result is returned as the task
            // result.
            withContext(Dispatchers.IO) {
                queryEncoder.query(query)
            }
        }
