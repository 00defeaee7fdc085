/*
 * Checks the JSON layer without a server. Apollo-generated operations and adapters parse
 * hand-written JSON read from an Okio buffer, and Moshi adapters come from one shared Moshi
 * instance. Each test builds its own input, so no test depends on another. The class runs under
 * Robolectric with a plain Application.
 */
package app.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.parseJsonResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import nn.GeneratedJsonAdapterFactory
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import price.ProductPriceQlModel
import price.ProductPriceQlModelAdapter
import ru.mivevik.api.model.config.ApiConfig
import ru.mivevik.network.mapper.UriJsonAdapter
import ru.mivevik.ui.stream.data.model.StreamProductModel
import reviewsgraphql.DrabeTiaBlockQuery
import app.graphql.query.GetSuggestsQuery
import app.search.input.GetSuggestionsInput
import com.apollographql.apollo3.api.json.buildJsonString
import q9.z_2

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GraphQlAndJsonTest {
    /**
     * Moshi consults factories in the order they were added. GeneratedJsonAdapterFactory therefore
     * gets the first chance at every type, and UriJsonAdapter is there for the URL values in the
     * models.
     */
    private val moshi = Moshi.Builder().add(GeneratedJsonAdapterFactory()).add(UriJsonAdapter()).build()

    /**
     * Wraps the string as UTF-8 in an Okio Buffer, so Apollo's streaming reader parses it the same
     * way it would parse a response body.
     */
    private fun apolloReader(json: String) = BufferedSourceJsonReader(Buffer().writeUtf8(json))

    @Test
    fun suggestionsQuerySendsPresentLimitsAndReadsBlocksByTypename() {
        val query = GetSuggestsQuery(GetSuggestionsInput("tea", z_2.b_2(3), z_2.a_2, z_2.b_2(2), z_2.a_2, z_2.a_2))
        // serializeVariables writes only the fields, so the caller must open and close the
        // enclosing JSON object around it.
        val variables = buildJsonString { beginObject(); query.serializeVariables(this, CustomScalarAdapters.Empty); endObject() }
        // Only text and the two limits built with z_2.b_2 (3 and 2) appear. The three fields given
        // z_2.a_2 are absent from the output.
        assertEquals("""{"queryInput":{"text":"tea","popularSuggestionsLimit":3,"catalogCardSuggestionsLimit":2}}""", variables)

        // The third block's __typename matches no fragment. It must still parse, with every on...
        // field left null.
        val answer = """{"data":{"getSuggestions":{"blocks":[{"__typename":"TextSuggestionsBlock","values":["tea set"]},{"__typename":"PopularSuggestionsBlock","popularSuggestions":["teapot"]},{"__typename":"NewBlock","values":["x"]}]}}}"""
        // dataAssertNoErrors throws when the response has errors or no data, so a malformed answer
        // fails here.
        val blocks = query.parseJsonResponse(apolloReader(answer)).dataAssertNoErrors.getSuggestions.blocks!!
        // Which on... field is filled follows __typename. A TextSuggestionsBlock fills only
        // onTextSuggestionsBlock.
        assertEquals(listOf("tea set"), blocks[0]!!.onTextSuggestionsBlock!!.values)
        assertEquals(null, blocks[0]!!.onPopularSuggestionsBlock)
        assertEquals(listOf("teapot"), blocks[1]!!.onPopularSuggestionsBlock!!.popularSuggestions)
        assertEquals(listOf(null, null), listOf(blocks[2]!!.onTextSuggestionsBlock, blocks[2]!!.onShopSuggestionsBlock))
    }

    @Test
    fun reviewBlocksQueryReadsTheAnswerTheGatewayMaps() {
        val sku = """{"id":5,"product":{"id":9,"title":"Tea"},"characteristicValues":[{"title":"Red","characteristic":{"title":"Colour"}}],"photo":{"original":{"low":"l.jpg","high":"h.jpg"}}}"""
        // The sku JSON is spliced in by string template. The first item's block is JSON null and
        // the second holds one review.
        val answer = """{"data":{"reviews":{"items":[{"block":null},{"block":{"items":[{"id":1,"dateBought":1700000000000,"sku":$sku}]}}]}}}"""
        val items = DrabeTiaBlockQuery().parseJsonResponse(apolloReader(answer)).dataAssertNoErrors.reviews.items

        assertEquals(null, items[0].block)
        val item = items[1].block!!.items!!.single()
        // The value is above Int's maximum of 2147483647, so it must come back as a Long.
        assertEquals(1700000000000L, item.dateBought)
        assertEquals(listOf("Tea", "Colour", "h.jpg"), listOf(item.sku.product.title, item.sku.characteristicValues[0].characteristic.title, item.sku.photo.original.high))
    }

    @Test
    fun productPageFragmentReadsPricesAndNeedsProduct() {
        // minSellPrice comes before minFullPrice, and an unknown key holds a nested array and
        // object. The adapter must skip that whole value and accept the fields in any order.
        val answer = """{"product":{"minSellPrice":90,"unknown":[1,{"a":2}],"minFullPrice":120}}"""
        val model = ProductPriceQlModelAdapter.obj().fromJson(apolloReader(answer), CustomScalarAdapters.Empty)
        assertEquals(ProductPriceQlModel(ProductPriceQlModel.Product(minFullPrice = 120, minSellPrice = 90)), model)

        // An object without product must fail. The test expects a NullPointerException here, not a
        // JSON exception.
        assertThrows(NullPointerException::class.java) {
            ProductPriceQlModelAdapter.obj().fromJson(apolloReader("""{"other":1}"""), CustomScalarAdapters.Empty)
        }
    }

    @Test
    fun splashConfigParsesThroughGeneratedAdapterAndNeedsEveryService() {
        // The list holds eleven names. Each name maps to a URL ending in that name, so every
        // parsed value can be traced back to its key.
        val names = listOf("chat", "chatWs", "notifications", "louis", "analytics", "graphQl", "api", "uzumId", "streamers", "dratanex", "pepsi")
        val services = names.joinToString(",") { "\"$it\":\"http://127.0.0.1:8080/$it\"" }
        val adapter = moshi.adapter(ApiConfig::class.java)
        // Confirms through the adapter's toString that Moshi chose the generated adapter for
        // ApiConfig.
        assertTrue(adapter.toString().contains("GeneratedJsonAdapter(ApiConfig)"))

        // extra is an unknown top-level key and must be ignored.
        val config = adapter.fromJson("""{"services":{$services},"extra":true}""")!!
        assertEquals("http://127.0.0.1:8080/graphQl", config.services.graphQl.toString())

        // Only pepsi is dropped, and parsing must then throw JsonDataException, so every service
        // key is required.
        val missing = names.filter { it != "pepsi" }.joinToString(",") { "\"$it\":\"http://127.0.0.1:8080/$it\"" }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"services":{$missing}}""") }
    }

    @Test
    fun modelWithWrappedMoshiAdapterIsReadByItsGeneratedAdapter() {
        val adapter = moshi.adapter(StreamProductModel::class.java)
        // skip is not a model field and is discarded. skuId and productId stay strings, while
        // amount is read as a number.
        val model = adapter.fromJson("""{"skuId":"7","skip":{"x":[1]},"productId":"3","amount":2}""")!!
        assertEquals(listOf("7", "3", 2), listOf(model.skuId, model.productId, model.amount))
        // Writing back gives the fields in the order skuId, productId, amount, with skip gone.
        assertEquals("""{"skuId":"7","productId":"3","amount":2}""", adapter.toJson(model))

        // An explicit null for skuId must be rejected, and the error message must name the field.
        val error = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"skuId":null}""") }
        assertTrue(error.message!!.contains("skuId"))
    }
}
