/*
 * Ties a view and its lifecycle to a scope whose context it reuses. collect builds a block and a
 * cleanup from this holder and runs them as one session with the shared pending reference; since
 * it returns Nothing, it never completes normally.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal class ViewScopeHolder(
    val view: View,
    val lifecycle: ViewLifecycle,
    private val scope: CoroutineScope,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val pending = AtomicReference<Any?>(null)

    suspend fun collect(owner: LifecycleSource): Nothing {
        val block = collectBlock(owner, this@ViewScopeHolder)
        val cleanup = collectCleanup(this@ViewScopeHolder)
        runSession(
            SessionTask(
                block,
                pending,
                cleanup,
            ),
        )
    }
}
