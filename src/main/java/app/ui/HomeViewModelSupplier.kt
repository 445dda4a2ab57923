/*
 * Supplies HomeFragment with one of its activity's view model pieces, or with the fragment itself,
 * chosen by kind.
 */
package app.ui

class HomeViewModelSupplier(
    private val fragment: HomeFragment,
    private val kind: Int
) : Function0<Any> {
    /**
     * Kinds 0 to 2 return the activity's store, extras and factory, so view models are shared with
     * the activity. Any other kind returns the fragment.
     */
    override fun invoke(): Any = when (kind) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
