package app.ui

import com.pelrevo.live.MainActivity

// Supplies the activity's view-model factory, store or creation extras, chosen by selector.
class MainActivityOwnerAccessor(val activity: MainActivity, val selector: Int) : () -> Any {

    /**
     * Selectors 3 and 4 repeat 0 and 1; any value other than 0 to 4 gives the creation extras.
     */
    override fun invoke(): Any = when (selector) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
