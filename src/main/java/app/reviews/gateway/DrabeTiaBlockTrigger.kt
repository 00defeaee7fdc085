/*
 * Runs as an ItemExecutor whose only action is to call disableTelnoNia on the wrapped API.
 */
package app.reviews.gateway

import app.items.ItemExecutor
import app.telnonia.TelnoNiaApi

class DrabeTiaBlockTrigger(
    private val delegate: TelnoNiaApi,
) : ItemExecutor {

    override suspend fun execute() {
        delegate.disableTelnoNia()
    }
}
