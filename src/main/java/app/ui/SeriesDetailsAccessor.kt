/*
 * Returns one ViewModel dependency of the series details activity: code 0 gives the factory, 1 the
 * store, and any other value the creation extras.
 */
package app.ui

import com.pelrevo.live.SeriesDetailsActivity

class SeriesDetailsAccessor(private val activity: SeriesDetailsActivity, private val accessorType: Int) : () -> Any {
    override fun invoke(): Any {
        return when (accessorType) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
