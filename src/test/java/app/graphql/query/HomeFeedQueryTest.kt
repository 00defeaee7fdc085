/*
 * Runs the home feed queries over HTTP through an Apollo client against BackendStub. The test
 * reads the main page, takes the first themed section shown there, and then requests that
 * section's page by its id.
 */
package app.graphql.query

import backend.stub.BackendStub
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home feed and a themed section's page read through the app's operations and block adapters from the stand-in. */
class HomeFeedQueryTest {
    /**
     * "graphql" is appended directly to the returned base, so that base must already end with a
     * slash.
     */
    private val base = BackendStub.start(0)
    private val client = ApolloClient.Builder().serverUrl(base + "graphql").build()

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun homeBlocksCarryBannersCarouselProductsAndSections() = runBlocking {
        // Null entries in content are dropped before the blocks are inspected.
        val content = p9.a_2(client, MainPageCategoriesQuery()).a("latitude", "41.3").b().a().main.content.filterNotNull()

        val banners = content.mapNotNull { it.topBannerBlockQLModel }.flatMap { it.content }
        assertTrue(banners.isNotEmpty() && banners.all { it.topBannerQLModel.image.photoLinkQLModel.high.isNotEmpty() })
        val carousel = content.mapNotNull { it.carouselOfferQLModel }.first()
        // The carousel's deeplink must end with its category id, which ties the link to the
        // category shown.
        assertTrue(carousel.products.isNotEmpty() && carousel.deeplink.endsWith("/${carousel.category.categoryQLModel.id}"))
        val section = content.mapNotNull { it.dorraNoBlockQLModel }.first().content.first().dorraNoQLModel

        // The section page is requested with the id of the home block's section, so the two titles
        // must match.
        val page = p9.a_2(client, DorraNoPagingQuery(section.id, 0)).b().a().dorraNo.dorraNoElementQLModel
        assertEquals(section.title, page.title)
        assertTrue(page.content.isNotEmpty() && page.content.all { it.cardBlockGraphQLModel!!.content.size in 1..2 })
    }
}
