/*
 * Wraps a given coroutine context as a closeable scope whose close cancels that context's Job, if
 * present.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class ContextScope(context: CoroutineContext) :
    CoroutineScope, AutoCloseable {

    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}
