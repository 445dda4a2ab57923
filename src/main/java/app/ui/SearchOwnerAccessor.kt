package app.ui

import com.pelrevo.live.SearchActivity

// Supplies the activity's view-model factory, store or creation extras, chosen by selector.
class SearchOwnerAccessor(val activity: SearchActivity, val selector: Int) : () -> Any {

    override fun invoke(): Any = when (selector) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
