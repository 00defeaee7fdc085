/*
 * Runs the one-time-code sign-in use cases against a BackendStub server through a Retrofit auth
 * API. The request history lives in a HashMap behind CartItemDao, and the session is written to a
 * "session" preferences file. The first test sends a code and checks that the resend lifetime is
 * running. It then signs in with the code the server logged, and sees the check report expiry once
 * OtpStore writes for the phone. The second test shows that a wrong code raises
 * UnauthorizedException and stores no tokens.
 */
package auth.otp

import android.content.Context
import app.auth.data.SessionStore
import app.auth.data.UzumIdAuthApi
import app.callbacks.IdTitleHolder
import app.model2.PhoneExpiryData
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import dao.CartItemDao
import json.envelope.EnvelopedResponseAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.mivevik.api.exception.ProjectException

/** The code is asked for and checked against the back-end stand-in, as the sign-in use cases do it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInByCodeTest {
    private val phone = "998901112233"
    /**
     * Phone mapped to its stored expiration value; a new insert replaces the old one, and an
     * unknown phone reads as null.
     */
    private val requests = HashMap<String, String>()
    private val history = object : CartItemDao {
        override suspend fun insert(item: PhoneExpiryData) { requests[item.phone] = item.expirationDate }
        override suspend fun deleteByName(name: String?) { requests.remove(name) }
        override suspend fun getExpirationDate(name: String) = requests[name]
    }
    /**
     * Answers a null id and ignores every setter.
     */
    private val noExtraCooldown = object : IdTitleHolder {
        override fun getId(): Long? = null
        override fun getName() = ""
        override fun setName(value: String?) {}
        override fun setId(value: Long?) {}
    }
    /**
     * JUnit creates a new test instance per test, so this field and requests start over for each
     * test.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
    private lateinit var api: UzumIdAuthApi

    @Before
    fun start() {
        val base = BackendStub.start(0)
        // Only the envelope factory is added; this Moshi has no reflective Kotlin adapter.
        val moshi = Moshi.Builder().add(EnvelopedResponseAdapterFactory()).build()
        // The Retrofit interface is written fully qualified because the wrapper in app.auth.data
        // has the same simple name.
        api = UzumIdAuthApi(
            Retrofit.Builder().baseUrl(base).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
                .create(auth.UzumIdAuthApi::class.java)
        )
    }

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun signsInWithTheLoggedCodeAndKeepsTheResendTimer() = runBlocking {
        SendOtpCodeImpl(api, StoreOtpRequestImpl(history)).save(phone)
        val lifetime = GetLastOtpRequestedLifetimeInMillisImpl(history, noExtraCooldown)
        // Right after sending, the remaining lifetime must be positive and at most one minute.
        assertTrue(lifetime.read(phone) in 1..60_000)
        assertFalse(IsOtpCodeExpiredImpl(lifetime).check(phone))

        val code = BackendStub.shop().sentCode(phone)
        assertEquals(5, code.length)
        VerifyCodeToSignInImpl(api, SessionStore(prefs, prefs)).consume(code)
        assertTrue(prefs.getBoolean("signed_in", false))
        // After sign-in, the same value is stored under both token keys.
        assertEquals(prefs.getString("access_token", null), prefs.getString("refresh_token", null))

        OtpStore(history).write(phone)
        assertTrue(IsOtpCodeExpiredImpl(lifetime).check(phone))
    }

    @Test
    fun aWrongCodeKeepsNoSession() = runBlocking {
        SendOtpCodeImpl(api, StoreOtpRequestImpl(history)).save(phone)
        // Adds 1 modulo 100000 and pads to five digits, so the result always differs from the real
        // code: "99999" becomes "00000", and "01234" becomes "01235".
        val wrong = ((BackendStub.shop().sentCode(phone).toInt() + 1) % 100_000).toString().padStart(5, '0')
        // Only UnauthorizedException is caught. The AssertionError raised after an unexpected
        // sign-in, or any other exception, still fails the test.
        try {
            VerifyCodeToSignInImpl(api, SessionStore(prefs, prefs)).consume(wrong)
            throw AssertionError("a wrong code signed in")
        } catch (e: ProjectException.UnauthorizedException) {
        }
        assertFalse(prefs.getBoolean("signed_in", false))
        assertNull(prefs.getString("access_token", null))
    }
}
