package datasource

import p9.a_2
import p9.b_2
import productquery.GetProductBlocksQuery

/**
 * [PageDataSource] over the GraphQL API: one GetProductBlocksQuery; an error answer throws.
 */
class ApolloPageDataSource(
    private val apolloClient: b_2,
) : PageDataSource {

    override suspend fun load(productId: Int): GetProductBlocksQuery.ProductPage =
        a_2(apolloClient, GetProductBlocksQuery(productId)).b().a().productPage
}
