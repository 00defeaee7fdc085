/*
 * Drives MakeSearchImpl over an Apollo client at the stub's graphql endpoint and reads product
 * titles page by page.
 */
package search.data

import app.parcel.IntPair
import app.parcel.LabeledRange
import app.parcel.ValueHolder
import backend.stub.BackendStub
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Product list from a search word through the app's NewSearch gateway against the back-end stand-in. */
class MakeSearchTest {
    private val base = BackendStub.start(0)

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun searchForAWordReturnsItsProductsPageByPage() {
        val client = ApolloClient.Builder().serverUrl(base + "graphql").build()
        val gateway = MakeSearchImpl(client, LabeledRange(null, null, "smartphone"))

        // The test calls with IntPair(0, 1) and then IntPair(1, 1). Each call is expected to
        // return one item, the second a different product, with a total of at least two.
        val first = runBlocking { gateway(ValueHolder(null), IntPair(0, 1)) }
        val titles = first.items!!.map { it.catalogCard.onSkuGroupCard!!.productCardFragment.title }
        assertEquals(1, titles.size)
        assertTrue(first.total >= 2 && titles[0].startsWith("Smartphone"))

        val second = runBlocking { gateway(ValueHolder(null), IntPair(1, 1)) }
        assertTrue(second.items!!.single().catalogCard.onSkuGroupCard!!.productCardFragment.title != titles[0])
    }
}
