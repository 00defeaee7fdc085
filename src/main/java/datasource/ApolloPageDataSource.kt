package datasource

import com.apollographql.apollo3.ApolloClient
import p9.a_2
import productquery.GetProductBlocksQuery

/**
 * [PageDataSource] over the GraphQL API: one GetProductBlocksQuery; an error answer throws.
 */
class ApolloPageDataSource(
    private val apolloClient: ApolloClient,
) : PageDataSource {

    override suspend fun load(productId: Int): GetProductBlocksQuery.ProductPage =
        a_2(apolloClient, GetProductBlocksQuery(productId)).b().a().productPage
}
