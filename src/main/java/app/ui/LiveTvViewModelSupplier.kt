/*
 * Supplies LiveTvFragment with its activity's view model store, creation extras or factory, cast
 * to the requested type.
 */
package app.ui

class LiveTvViewModelSupplier<T>(
    private val fragment: LiveTvFragment,
    private val kind: Int
) : () -> T {
    /**
     * Kind 0 gives the host activity's store, 1 its creation extras, and any other kind its
     * factory.
     */
    override fun invoke(): T {
        // The cast is unchecked, so a mismatched T fails only where the caller uses the value.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        } as T
    }
}
