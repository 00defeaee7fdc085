/*
 * A no-argument callback that empties the shared queue's items whenever it is invoked.
 */
package app.analytics.buffer

import kotlin.jvm.internal.Lambda

class ClearQueue(private val queue: KoinScope) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        queue.items.clear()
    }
}
