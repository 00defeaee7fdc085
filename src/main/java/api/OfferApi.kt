/*
 * Retrofit endpoint that fetches a random inline offer. Because the path starts with a slash, it
 * resolves from the host root rather than under the base URL's path.
 */
package api

import ru.mivevik.data.models.cart.up.sale.offer.OfferModel
import ru.mivevik.utils.payload.EnvelopedPayload

import retrofit2.http.GET

interface OfferApi {

    @EnvelopedPayload
    @GET("/api/offer/inline/random")
    suspend fun getRandomInlineOffer(): OfferModel
}
