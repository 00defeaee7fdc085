/*
 * A no-argument callback that removes and returns the first queued item, or null when the queue is
 * empty.
 */
package app.analytics.buffer

import kotlin.jvm.internal.Lambda
import parameters.DefinitionParameters

class PollFromQueue(private val queue: KoinScope) : Lambda<DefinitionParameters?>(0), () -> DefinitionParameters? {

    override fun invoke(): DefinitionParameters? = queue.items.removeFirstOrNull()
}
