/*
 * A no-argument function that returns one of three activity-level lookups, chosen by caseIndex: 0
 * gives the ViewModelStore, 1 gives the default CreationExtras, and any other value gives the
 * default factory.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProfileViewModelSupplier(
    val fragment: ProfileFragment,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every case reads from the hosting activity, so these values are activity-scoped.
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
