/*
 * Signs a phone in on the back-end stub and stores the issued token and a profile name. It then
 * runs LogOutFromSession through a Retrofit client whose interceptor adds the token. Finally it
 * checks the state on both the stub and the device.
 */
package app.auth.state

import android.content.Context
import app.auth.AuthHeaderInterceptor
import app.auth.data.TokenStore
import app.auth.data.UzumIdAuthApi
import app.logging3.EventTracker
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Signing out ends the session at the back end and forgets the tokens and profile on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignOutTest {
    @After
    fun stop() = BackendStub.stop()

    @Test
    fun signOutEndsTheSessionAndClearsTheProfile() = runBlocking {
        val base = BackendStub.start(0)
        val shop = BackendStub.shop()
        // The stub sends a code for this login and exchanges it for a token, so the sign-out call
        // carries a token the stub knows.
        shop.requestCode("998904440033")
        val token = shop.verifyCode(shop.sentCode("998904440033"))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
        // The same token fills both the access and refresh slots. All three preference slots are
        // one file, so prefs shows whatever the cleanup removes.
        val tokens = TokenStore(prefs, prefs, prefs).apply { saveTokens(token, token) }
        prefs.edit().putBoolean("signed_in", true).putString("name", "Aziza").commit()
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(SessionTokenProvider(tokens), tokens)).build()
        val service = Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
            .create(auth.UzumIdAuthApi::class.java)
        val tracked = ArrayList<String?>()

        LogOutFromSession(UzumIdAuthApi(service), SessionCleanup(tokens, object : EventTracker {
            override fun track(message: String?) { tracked += message }
        })).perform()

        // After sign-out the stub reports 0 for this token.
        assertEquals(0L, shop.account(token))
        assertFalse(prefs.getBoolean("signed_in", true))
        assertNull(tokens.getAccessToken())
        assertNull(prefs.getString("name", null))
        // The tracker must be called exactly once, with a null message.
        assertEquals(listOf<String?>(null), tracked)
    }
}
