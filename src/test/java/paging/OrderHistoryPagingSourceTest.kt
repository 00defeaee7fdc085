/*
 * Checks that OrderHistoryPagingSource with the filter current returns only the order that was not
 * cancelled, while all returns both orders. The test signs a phone number in at the BackendStub
 * and saves the token in TokenStore so AuthHeaderInterceptor sends it. It registers the
 * authenticated OrdersApi in Koin for the paging source and places two orders, cancelling the
 * second. ids runs one refresh load and maps the page to order ids.
 */
package paging

import android.content.Context
import androidx.paging.PagingSource
import app.auth.AuthHeaderInterceptor
import app.auth.data.TokenStore
import app.auth.state.SessionTokenProvider
import app.payload.EnvelopedPayloadAdapterFactory
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import orders.OrdersApi
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.mivevik.feature.order.data.model.OrdersResponse

/** The orders list pages the signed-in user's orders, current ones apart from all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderHistoryPagingSourceTest {
    @After
    fun stop() {
        stopKoin()
        BackendStub.stop()
    }

    @Test
    fun currentOrdersLeaveOutCancelledOnes() = runBlocking {
        val base = BackendStub.start(0)
        val shop = BackendStub.shop()
        // The code sent for this number is read back from the stub and exchanged for a token; the
        // token then resolves to the user id used for the cart and checkout calls.
        shop.requestCode("998905550011")
        val token = shop.verifyCode(shop.sentCode("998905550011"))
        val user = shop.account(token)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("orders", Context.MODE_PRIVATE)
        // One preferences file backs all three stores, and the same token is saved as both access
        // and refresh token.
        val tokens = TokenStore(prefs, prefs, prefs).apply { saveTokens(token, token) }
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(SessionTokenProvider(tokens), tokens)).build()
        val moshi = Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).add(EnvelopedPayloadAdapterFactory())
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(OrdersApi::class.java)
        startKoin { modules(module { single<OrdersApi> { api } }) }
        // Each SKU is put in the user's cart with the amount later passed in its checkout map.
        shop.setCartAmount(user, 1001, 1)
        val kept = shop.checkout(user, mapOf(1001 to 1), null, true, null)
        shop.setCartAmount(user, 1002, 1)
        shop.cancel(shop.checkout(user, mapOf(1002 to 1), null, true, null))

        fun ids(filter: String) = runBlocking {
            // A refresh with a null key and load size 7; the cast fails if the load returns
            // anything other than a page.
            val page = OrderHistoryPagingSource(filter).load(PagingSource.LoadParams.Refresh(null, 7, false))
                as PagingSource.LoadResult.Page<Int, Any>
            // A first page has no previous key.
            assertNull(page.prevKey)
            page.data.map { (it as OrdersResponse).id }
        }
        assertEquals(listOf(kept.id), ids("current"))
        // The cancelled order still counts under all.
        assertEquals(2, ids("all").size)
    }
}
