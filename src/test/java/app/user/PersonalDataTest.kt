/*
 * Signs a phone in on BackendStub to obtain a token and builds a Retrofit UserApi whose requests
 * carry that token through AuthHeaderInterceptor. It saves personal data over that API, then reads
 * it back with RefreshUserInfoImpl, which writes the result into UserSessionStore. A single
 * "profile" SharedPreferences file backs both the token store and the user store, so the
 * assertions can read the keys the refresh wrote.
 */
package app.user

import android.content.Context
import app.auth.AuthHeaderInterceptor
import app.auth.data.TokenStore
import app.auth.state.SessionTokenProvider
import app.logging3.EventTracker
import app.user.api.UserApi
import app.user.refresh.RefreshUserInfoImpl
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.mivevik.data.models.order.UserInfoResponsePayload

/** Saved personal data comes back from the back-end stand-in into the profile the cabinet reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersonalDataTest {
    /**
     * Runs even when an assertion fails, so the server started inside the test is always released.
     */
    @After
    fun stop() = BackendStub.stop()

    @Test
    fun savedNameIsStoredForTheProfile() = runBlocking {
        val base = BackendStub.start(0)
        val shop = BackendStub.shop()
        shop.requestCode("998903330022")
        // sentCode reads the code the server recorded for the phone; verifyCode trades it for a
        // bearer token.
        val token = shop.verifyCode(shop.sentCode("998903330022"))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("profile", Context.MODE_PRIVATE)
        // The same preferences file fills all three storage roles, and the one token is saved as
        // both access and refresh token.
        val tokens = TokenStore(prefs, prefs, prefs).apply { saveTokens(token, token) }
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(SessionTokenProvider(tokens), tokens)).build()
        // Moshi tries factories in the order they are added, so the generated adapters take
        // precedence over the reflective Kotlin one.
        val moshi = Moshi.Builder().add(nn.GeneratedJsonAdapterFactory())
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
        val gateway = UserGateway(Retrofit.Builder().baseUrl(base).client(client).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(UserApi::class.java))
        // Collects whatever the store reports to EventTracker; the test does not assert on it.
        val tracked = ArrayList<String?>()
        val store = UserSessionStore(prefs, prefs, object : EventTracker {
            override fun track(message: String?) { tracked += message }
        })

        gateway.saveUserInfo(UserInfoResponsePayload("a@example.com", "Aziza", null, null, "998903330022", "FEMALE", null, null))
        // The refresh fetches the saved data through the same gateway and stores it in prefs
        // before returning it.
        val info = RefreshUserInfoImpl(gateway, store).fetch()

        assertEquals("Aziza", info?.firstname)
        assertEquals("Aziza", prefs.getString("name", null))
        assertEquals("998903330022", prefs.getString("user_phone", null))
        // The default passed here is true, so the check passes only if the refresh actually wrote
        // false for a payload without a last name.
        assertFalse(prefs.getBoolean("lastname_present", true))
    }
}
