package product

import app.checkout.CharacteristicSelector
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import nn.GeneratedJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The product card loaded from the back-end stand-in; choosing its characteristics picks the SKU, its price and stock. */
class ProductCardSkuChoiceTest {
    private lateinit var gateway: ProductGateway

    @Before
    fun start() {
        val base = BackendStub.start(0)
        val moshi = Moshi.Builder().add(GeneratedJsonAdapterFactory()).add(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base + "api/").addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(ProductApi::class.java)
        gateway = ProductGatewayImpl(api)
    }

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun choosingEveryCharacteristicPicksTheMatchingSkuAndItsStock() = runBlocking {
        val card = gateway.getProductCard(101).payload!!.data
        val selector = CharacteristicSelector(card.characteristics!!, card.skuList!!)
        // Two SKUs: nothing is chosen until every characteristic has a value.
        assertNull(selector.getSelectedSku())

        // Blue, 256 GB
        selector.selectedIndices[0] = 1
        selector.selectedIndices[1] = 1
        selector.selectedFlags.replaceAll { true }
        val sku = selector.getSelectedSku()!!
        assertEquals(1002, sku.id)
        assertEquals(2700000.0, sku.purchasePrice, 0.0)
        assertEquals(3, selector.getMatchingStock())
        // Black is not sold with 256 GB.
        assertEquals(0, selector.getStockIfSelected(0, 0))
    }
}
