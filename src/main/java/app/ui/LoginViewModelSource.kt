/*
 * Returns the activity's view model factory, view model store or default creation extras, chosen
 * by kind.
 */
package app.ui

import com.pelrevo.live.LoginActivity

class LoginViewModelSource(
    val activity: LoginActivity,
    val kind: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
