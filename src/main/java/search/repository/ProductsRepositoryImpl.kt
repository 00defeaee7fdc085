/*
 * Implements ProductsRepository on top of SearchGateway. Each page from the gateway is narrowed to
 * its sku-group cards, and each card is converted to a SkuGroup. Placeholder stubs are built with
 * negative ids.
 */
package search.repository

import app.stub.ProductStub
import app.stub.SkuGroup
import app.cart3.firstImageHigh
import app.cart3.firstPreviewLow
import app.parcel.IntPair
import app.parcel.ValueHolder
import search.data.SearchGateway
import search.result.ProductsPage

internal class ProductsRepositoryImpl(
    private val gateway: SearchGateway,
) : ProductsRepository {

    override suspend fun search(
				filters: ValueHolder,
				paging: IntPair
    ) = gateway
        .invoke(filters, paging)
        .let {
            // Cards that are not sku-group cards are dropped, and a null item list yields an empty
            // page.
            ProductsPage(
                items = it.items
                    ?.mapNotNull { item -> item.catalogCard.onSkuGroupCard }
                    ?.map { card ->
                        with(card.productCardFragment) {
                            // Ids and the minimum prices are converted to Long, and the thumbnail
                            // and image come from firstPreviewLow and firstImageHigh on the
                            // fragment.
                            SkuGroup(
															skuGroupId = card.id.toLong(),
															productId = this.productId.toLong(),
															title = title,
															sellPrice = minSellPrice.toLong(),
															fullPrice = minFullPrice.toLong(),
															thumbnailImage = firstPreviewLow(),
															image = firstImageHigh(),
															rating = rating,
															isFavorite = favorite,
															isAdultCategory = adult
                            )
                        }
                    }.orEmpty()
            )
        }

    /**
     * Ids run from -1 down to -amount, so an amount of 3 gives stubs -1, -2 and -3. Zero or a
     * negative amount gives an empty list.
     */
    override fun createPlaceholders(amount: Int): ArrayList<ProductStub> {
        val stubs = ArrayList<ProductStub>()
				(1..amount).forEach { i ->
					stubs.add(ProductStub(-i.toLong()))
				}
        return stubs
    }
}
