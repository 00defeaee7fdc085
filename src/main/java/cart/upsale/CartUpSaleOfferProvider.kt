/*
 * Loads an offer through the Processor, picks one of its products uniformly at random and converts
 * it to an OfferProduct.
 */
package cart.upsale

import app.offer.OfferProduct
import app.store.Processor
import kotlin.random.Random

class CartUpSaleOfferProvider(
    val repository: Processor,
) {

    suspend fun getRandomOfferProduct(): OfferProduct {
        val offer = repository.load()
        val products = offer.products
        val random = Random.Default
        // random() throws NoSuchElementException when products is empty, so an offer with no
        // products makes this call fail.
        val model = products.random(random)
        // Copies the chosen product field by field into OfferProduct.
        return OfferProduct(
            skuId = model.skuId.toLong(),
            productId = model.productId,
            title = model.title,
            imageUrl = model.imageUrl,
            sellPrice = model.sellPrice,
            fullPrice = model.fullPrice,
            availableAmount = model.availableAmount,
            rating = model.rating,
            ordersQuantity = model.ordersQuantity
        )
    }
}
