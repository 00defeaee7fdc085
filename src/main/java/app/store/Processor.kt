package app.store

import ru.mivevik.data.models.cart.up.sale.offer.OfferModel

interface Processor {
    /**
     * Loads the offer (DelegatingReader: the random inline offer).
     */
    suspend fun load(): OfferModel
}
