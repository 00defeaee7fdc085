/*
 * Calls SuggestsGatewayImpl.fetchSuggests with a real Apollo client against BackendStub and checks
 * the returned blocks by type.
 */
package app.search

import backend.stub.BackendStub
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Search suggestions through the app's GraphQL gateway against the back-end stand-in. */
class SuggestsGatewayTest {
    private val base = BackendStub.start(0)

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun suggestionsComeBackByBlockWithinTheCardLimit() {
        val client = ApolloClient.Builder().serverUrl(base + "graphql").build()
        // blocks may be null, and !! fails the test if it is.
        val blocks = runBlocking { SuggestsGatewayImpl(client).fetchSuggests("smartphone", 5, 1, 2, 3) }.blocks!!

        val texts = blocks.mapNotNull { it?.onTextSuggestionsBlock?.values }.flatten()
        // Every text suggestion must contain the query text.
        assertTrue(texts.isNotEmpty() && texts.all { it.contains("smartphone") })
        val cards = blocks.mapNotNull { it?.onCatalogCardSuggestionsBlock?.cards }.flatten()
        // Exactly one catalog card may come back.
        assertEquals(1, cards.size)
        assertTrue(cards[0].suggestProductCardFragment!!.title.startsWith("Smartphone"))
    }
}
