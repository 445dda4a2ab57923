/*
 * Adapts a Kotlin function into a LiveData Observer. Before each call, the stored callback is cast
 * to the handler type that the selector names. Equality and hash code both come from that
 * delegate, so two observers wrapping the same callback count as equal.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val selector: Int, private val callback: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    public override fun onChanged(value: T) {
        when (selector) {
            // Selector 0 and any selector outside 1 to 3 both use MultiCallback. A callback of any
            // other type fails this cast at runtime.
            0 -> (callback as MultiCallback).invoke(value)
            1 -> (callback as FavoritesHandler).invoke(value)
            2 -> (callback as LiveTvHandler).invoke(value)
            3 -> (callback as LoginCallback).invoke(value)
            else -> (callback as MultiCallback).invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (selector) {
            0 -> callback as MultiCallback
            1 -> callback as FavoritesHandler
            2 -> callback as LiveTvHandler
            3 -> callback as LoginCallback
            else -> callback as MultiCallback
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, even one of another class, as
        // long as the delegates are equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
