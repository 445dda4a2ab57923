/*
 * Adapts a Kotlin lambda into a LiveData observer, passing each change straight to callback.
 */
package app.ui

import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver(
    private val observerType: Int,
    private val callback: (Any?) -> Unit
) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, and hashCode agrees with that, so
     * an observer can be matched by its lambda.
     */
    override fun equals(other: Any?): Boolean {
        if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
            return callback == (other as FunctionAdapter).getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
