/*
 * A no-argument callback that puts its captured item at the front of the shared queue, so a later
 * PollFromQueue returns it next.
 */
package app.analytics.buffer

import kotlin.jvm.internal.Lambda
import parameters.DefinitionParameters

class PrependToQueue(private val queue: KoinScope, private val item: DefinitionParameters) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        queue.items.addFirst(item)
    }
}
