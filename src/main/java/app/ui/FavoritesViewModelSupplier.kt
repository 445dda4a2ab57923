/*
 * Hands FavoritesFragment one of its activity's view model pieces, chosen by mode.
 */
package app.ui

class FavoritesViewModelSupplier(
    val fragment: FavoritesFragment,
    val mode: Int
) : Function0<Any> {
    /**
     * Returns the hosting activity's store, extras or factory, so view models are shared with the
     * activity. requireActivity throws if the fragment is detached.
     */
    override fun invoke(): Any {
        // Mode 0 gives the store and mode 1 the creation extras. Mode 2, or any other value, gives
        // the factory.
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
