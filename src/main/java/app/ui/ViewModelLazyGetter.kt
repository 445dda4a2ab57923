/*
 * Turns a lazily created ViewModelStoreOwner into a function that returns its store or creation
 * extras, for view-model lookups that are put off until first use.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Resolves the lazy owner: indexes 0, 2, 4, 6 and 8 give its store, all others its default creation extras. */
class ViewModelLazyGetter(val lazyOwner: Lazy<ViewModelStoreOwner>, val index: Int) : () -> Any? {
    /**
     * Every branch reads lazyOwner.value, so the owner is created on the first invoke and not when
     * this getter is built.
     */
    override fun invoke(): Any? = when (index) {
        0 -> lazyOwner.value.viewModelStore
        // Owners without a default provider factory give CreationExtras.Empty instead of null;
        // negative indexes take the same extras path.
        1 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        2 -> lazyOwner.value.viewModelStore
        3 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        4 -> lazyOwner.value.viewModelStore
        5 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        6 -> lazyOwner.value.viewModelStore
        7 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        8 -> lazyOwner.value.viewModelStore
        else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
