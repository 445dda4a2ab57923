/*
 * Wraps a ProfileActivity as a no-argument function, so its view-model objects are read at each
 * call rather than when the wrapper is built.
 */
package app.ui

import com.pelrevo.live.ProfileActivity

/** Supplies the activity's view model factory, store or creation extras, chosen by index. */
class ActivityViewModelGetter(val activity: ProfileActivity, val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
