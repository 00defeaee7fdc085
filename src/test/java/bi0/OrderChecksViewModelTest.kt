/*
 * Signs in on BackendStub and builds an OrderReceiptApi whose requests carry the token. It then
 * creates an order for that account by calling the shop directly, not over HTTP. checks() builds a
 * new OrderChecksViewModel for the order and polls its checksState. Called before payment it must
 * yield an empty list. After setPaidByTest it must yield one receipt whose image URL is built from
 * the server base and the order id.
 */
package bi0

import android.content.Context
import android.os.Looper
import app.auth.AuthHeaderInterceptor
import app.auth.data.TokenStore
import app.auth.state.SessionTokenProvider
import app.navigation3.AppRouter
import app.order.checks.OrderChecksGatewayHolder
import app.order.checks.OrderChecksGatewayImpl
import app.payload.EnvelopedPayloadAdapterFactory
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import order.api.OrderReceiptApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A paid order shows its receipt from the back-end stand-in; an unpaid one has none yet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderChecksViewModelTest {
    @After
    fun stop() = BackendStub.stop()

    @Test
    fun showsTheReceiptOnlyOnceTheOrderIsPaid() {
        val base = BackendStub.start(0)
        val shop = BackendStub.shop()
        shop.requestCode("998907654321")
        val token = shop.verifyCode(shop.sentCode("998907654321"))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("receipts", Context.MODE_PRIVATE)
        val tokens = TokenStore(prefs, prefs, prefs).apply { saveTokens(token, token) }
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(SessionTokenProvider(tokens), tokens)).build()
        // Moshi consults factories in this order: generated adapters, then the enveloped-payload
        // unwrapper, then reflection.
        val moshi = Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).add(EnvelopedPayloadAdapterFactory())
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(OrderReceiptApi::class.java)
        // The cart and checkout go straight to the shop object, for the account that shop.account
        // returns for this token.
        shop.setCartAmount(shop.account(token), 1001, 1)
        val order = shop.checkout(shop.account(token), mapOf(1001 to 1), null, true, null)

        // Polls for up to 200 rounds of idling and sleeping 10 ms, returning early on a non-empty
        // Loaded list. After the last round the final cast requires Loaded, so any other state
        // fails with ClassCastException.
        fun checks(): List<app.ordercheck.OrderCheck> {
            val viewModel = OrderChecksViewModel(OrderChecksGatewayHolder(OrderChecksGatewayImpl(api)), AppRouter(), order.id.toInt(), "orders")
            var state: OrderChecksViewModel.ChecksState = viewModel.checksState.value
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                state = viewModel.checksState.value
                if (state is OrderChecksViewModel.ChecksState.Loaded && (state as OrderChecksViewModel.ChecksState.Loaded).checks.isNotEmpty()) return (state as OrderChecksViewModel.ChecksState.Loaded).checks
                Thread.sleep(10)
            }
            return (state as OrderChecksViewModel.ChecksState.Loaded).checks
        }

        // An unpaid order can only pass after all 200 rounds, since the early return needs a
        // non-empty list.
        assertEquals(emptyList<Any>(), checks())
        shop.setPaidByTest(order.id)
        // single() also checks that exactly one receipt is listed once the order is paid.
        val receipt = checks().single()
        assertEquals("Sale receipt", receipt.title)
        assertEquals(base + "img/receipt-" + order.id + ".png", receipt.url)
    }
}
