/*
 * Tests DorraNoPagingSource over a DorraNoGatewayGraphQL that queries BackendStub for section 11.
 * CartRepository is replaced by objects whose only non-empty member is observeIds, the source of
 * favourite ids. The first test takes a product id from the gateway itself, feeds it back as the
 * only favourite, and expects exactly that product to be marked. The second test checks the block
 * order when the source is built with true flags.
 */
package app.mainpage.paging

import androidx.paging.PagingSource
import app.callbacks.BooleanCallback
import app.home.blocks.CardBlock
import app.home.blocks.UzumPlayBlock
import app.model2.FavoriteData
import backend.stub.BackendStub
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import mainpage.gateway.DorraNoGatewayGraphQL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import product.source.CartRepository
import ru.mivevik.api.model.ItemCardSmall

/** A themed section's first page comes from the stand-in, with the locally kept favourites marked. */
class DorraNoPagingSourceTest {
    @After
    fun stop() = BackendStub.stop()

    @Test
    fun firstPageMarksLocalFavourites() = runBlocking {
        // The same gateway both supplies the favourite and serves the page under test.
        val gateway = DorraNoGatewayGraphQL(ApolloClient.Builder().serverUrl(BackendStub.start(0) + "graphql").build(), 11, 0)
        // The favourite is taken from the gateway's own first page, so no server data is
        // hard-coded.
        val favourite = gateway.loadPage(0).filterIsInstance<CardBlock>().first().products.first().productId
        val favourites = object : CartRepository {
            override suspend fun getItemCards(): List<ItemCardSmall?> = emptyList()
            override suspend fun addFavorite(item: FavoriteData) {}
            override suspend fun removeFavorite(itemId: Int) {}
            override suspend fun mergeFavorites() {}
            // observeIds reports Int ids, so productId is converted with toInt to match.
            override fun observeIds() = flowOf(listOf(favourite.toInt()))
        }
        // Both the callback and the last argument are false here. In the next test both are true
        // and a placeholder block follows the cards.
        val source = DorraNoPagingSource(gateway, favourites, object : BooleanCallback { override fun invoke() = false }, false)

        // A refresh with a null key and a load size of 10. The cast fails the test if load returns
        // any other result, such as an error.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        val products = page.data.filterIsInstance<CardBlock>().flatMap { it.products }
        assertTrue(products.size > 1)
        // Only the one observed id is marked, even though more than one product is on the page.
        assertEquals(listOf(favourite), products.filter { it.isFavorite }.map { it.productId })
        // nextKey equals the number of blocks returned: 3 blocks give a next key of 3.
        assertEquals(page.data.size, page.nextKey)
    }

    @Test
    fun mainTabsShortFirstPageLoadsWithThePlayPlaceholderLast() = runBlocking {
        // The stand-in's section 11 holds two products, one row of cards: fewer blocks than the placeholder's place.
        val gateway = DorraNoGatewayGraphQL(ApolloClient.Builder().serverUrl(BackendStub.start(0) + "graphql").build(), 11, 0)
        // The repository reports no favourites. Only the block types matter in this test.
        val source = DorraNoPagingSource(gateway, object : CartRepository {
            override suspend fun getItemCards(): List<ItemCardSmall?> = emptyList()
            override suspend fun addFavorite(item: FavoriteData) {}
            override suspend fun removeFavorite(itemId: Int) {}
            override suspend fun mergeFavorites() {}
            override fun observeIds() = flowOf(emptyList<Int>())
        }, object : BooleanCallback { override fun invoke() = true }, true)

        val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // Exactly two blocks come back: the single card row, then the placeholder last.
        assertEquals(listOf(CardBlock::class, UzumPlayBlock::class), page.data.map { it::class })
    }
}
