package datasource

import productquery.GetProductBlocksQuery

/**
 * Loads a product page's blocks in one request.
 */
interface PageDataSource {

    suspend fun load(productId: Int): GetProductBlocksQuery.ProductPage
}
