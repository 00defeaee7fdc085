package search.repository

import app.stub.ProductStub
import app.stub.SkuGroup
import product.image.imageUrl
import product.image.thumbnailUrl
import search.data.SearchGateway
import search.model.SearchParameters
import search.model.SearchSession
import search.result.SearchResult

internal class ProductsRepositoryImpl(
    private val gateway: SearchGateway,
) : ProductsRepository {

    override suspend fun search(
				session: SearchSession,
				parameters: SearchParameters
    ) = gateway
        .search(session, parameters)
        .let {
            // Items without a skuGroupCard are dropped. A null items list gives an empty product
            // list.
            SearchResult(
                products = it.items
                    ?.mapNotNull { item -> item.catalogCard.skuGroupCard }
                    ?.map { card ->
                        with(card.productCardFragment) {
                            SkuGroup(
															id = card.id,
															productId = this.productId,
															title = title,
															minSellPrice = minSellPrice,
															minFullPrice = minFullPrice,
															thumbnailUrl = thumbnailUrl(this),
															photoKey = imageUrl(this),
															orderCount = rating,
															isInFavourites = favorite,
															adult = adult
                            )
                        }
                    }.orEmpty()
            )
        }

    /**
     * Stub ids run from -1 down to -amount, for example amount 3 gives -1, -2, -3, so the stubs
     * never share an id. An amount of zero or less gives an empty list.
     */
    override fun createPlaceholders(amount: Int): ArrayList<ProductStub> {
        val stubs = ArrayList<ProductStub>()
				(1..amount).forEach { i ->
					stubs.add(ProductStub(-i.toLong()))
				}
        return stubs
    }
}
