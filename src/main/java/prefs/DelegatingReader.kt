/*
 * Processor whose load forwards to the offer API's random inline offer call.
 */
package prefs

import api.OfferApi
import app.store.Processor

class DelegatingReader(
    private val delegate: OfferApi
) : Processor {

    override suspend fun load() = delegate.getRandomInlineOffer()
}
