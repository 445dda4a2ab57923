/*
 * Gives one view-model input from the activity on each call: selector 0 gives the provider
 * factory, 1 gives the store, and any other value gives the creation extras.
 */
package app.ui

import com.pelrevo.live.EpisodesActivity

internal class EpisodesViewModelSource(
    private val activity: EpisodesActivity,
    private val selector: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (selector) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
