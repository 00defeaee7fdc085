/*
 * Runs FavoritesInteractorImpl and ToggleProductFavoriteImpl against the BackendStub server over
 * an OkHttp client with AuthHeaderInterceptor, keeping local favourites in an in-memory Room
 * database. The first test marks a favourite while signed out, signs in through the server's code
 * flow, adds a second favourite on the server only, then merges. The second test signs in up front
 * and toggles one product's heart on and off, checking the server list, local ids and analytics
 * names after each step. Tokens live in SharedPreferences through TokenStore, which the
 * interceptor reads on each call.
 */
package app.favorites.data

import android.content.Context
import androidx.room.Room
import analytics5.AnalyticsEvent
import app.analytics.favorites.FavoriteEvents
import app.auth.AuthHeaderInterceptor
import app.auth.data.TokenStore
import app.auth.state.SessionTokenProvider
import app.callbacks.BooleanCallback
import app.favorites.FavoritesApi
import app.model2.FavoriteData
import app.payload.EnvelopedPayloadAdapterFactory
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import events.EventTarget
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.mivevik.data.local.db.LocalDatabase

/** Favourites marked as a guest stay on the device and join the account's list after sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavoritesMergeTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun stop() {
        database.close()
        BackendStub.stop()
    }

    @Test
    fun guestFavouritesJoinTheAccountListAfterSignIn() = runBlocking {
        val base = BackendStub.start(0)
        // The same preferences file fills all three of TokenStore's stores.
        val prefs = context.getSharedPreferences("tokens", Context.MODE_PRIVATE)
        val tokens = TokenStore(prefs, prefs, prefs)
        // AuthHeaderInterceptor reads tokens through SessionTokenProvider on every FavoritesApi
        // call, so tokens saved later still reach the server.
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(SessionTokenProvider(tokens), tokens)).build()
        val moshi = Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).add(EnvelopedPayloadAdapterFactory())
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(FavoritesApi::class.java)
        // The callback reads this var on each call, so setting it later changes the interactor's
        // view without rebuilding it.
        var signedIn = false
        val favourites = FavoritesInteractorImpl(FavoritesRemoteDelegate(api), database, object : BooleanCallback {
            override fun invoke() = signedIn
        })

        // While signed out the product is stored only in Room, as the next line checks.
        favourites.addFavorite(FavoriteData(103, "Wireless Headphones Pro", 1.0, 1.0, "", 4.9, 880, "false", null))
        assertEquals(listOf(103), database.idsDao().getAll().map { it.productId })

        val shop = BackendStub.shop()
        // Sign-in runs through the server: request a code, read back the code it issued, verify it
        // for a token.
        shop.requestCode("998901234567")
        val token = shop.verifyCode(shop.sentCode("998901234567"))
        // Saved before the API call below, so that call is sent with the token.
        tokens.saveTokens(token, token)
        // Added straight on the server, bypassing the interactor, so only the merge can bring it
        // onto the device.
        api.addProduct(ru.mivevik.domain.product.ProductId(101))
        signedIn = true

        // The merge must leave the guest item 103 and the server item 101 both on the server and
        // in Room.
        favourites.mergeFavorites()
        // Compared as sets, so order does not matter; !! fails the test if a card is null.
        assertEquals(setOf(101, 103), favourites.getItemCards().map { it!!.productId }.toSet())
        assertEquals(setOf(101, 103), database.idsDao().getAll().map { it.productId }.toSet())
    }

    @Test
    fun heartTogglesTheFavouriteHereAndAtTheBackEnd() = runBlocking {
        val base = BackendStub.start(0)
        val shop = BackendStub.shop()
        shop.requestCode("998901239876")
        val token = shop.verifyCode(shop.sentCode("998901239876"))
        val prefs = context.getSharedPreferences("hearts", Context.MODE_PRIVATE)
        // Tokens are saved before the client is built; apply returns the TokenStore itself.
        val tokens = TokenStore(prefs, prefs, prefs).apply { saveTokens(token, token) }
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(SessionTokenProvider(tokens), tokens)).build()
        val moshi = Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).add(EnvelopedPayloadAdapterFactory())
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(FavoritesApi::class.java)
        val sent = ArrayList<String>()
        val target = object : EventTarget {
            override fun onSelected(builder: AnalyticsEvent.Builder) { sent += builder.build().name }
            override fun onAction(builder: AnalyticsEvent.Builder) {}
        }
        // Always signed in, so every toggle also goes to the server.
        val heart = ToggleProductFavoriteImpl(FavoritesInteractorImpl(FavoritesRemoteDelegate(api), database, object : BooleanCallback {
            override fun invoke() = true
        }), FavoriteEvents(target))
        val item = FavoriteData(105, "Electric Kettle", 1.0, 1.0, "", 4.6, 400, "false", null)

        // Called with false the heart adds the product and returns true.
        assertTrue(heart.updateItem(false, item, "PRODUCT"))
        assertEquals(listOf(105), api.getFavorites().map { it.productId })
        assertEquals(listOf(105), database.idsDao().getAll().map { it.productId })

        // Called with true it removes the product from both places and returns false.
        assertFalse(heart.updateItem(true, item, "PRODUCT"))
        assertEquals(emptyList<Int>(), api.getFavorites().map { it.productId })
        assertEquals(emptyList<Int>(), database.idsDao().getAll().map { it.productId })
        // One analytics event per toggle, in order.
        assertEquals(listOf("ADD_TO_FAVORITES", "REMOVE_FROM_FAVORITES"), sent)
    }
}
