/*
 * Builds AuthDialogViewModel for sign-in on the real OTP send and verify classes, which reach the
 * local back-end stub through Retrofit and a Moshi converter with the enveloped-response adapter.
 * The phone-expiry history, refresh trigger and analytics target do nothing, and the sync job only
 * records that it ran. Each test polls the main looper until the state reaches the wanted step.
 * The codes are then checked against the stub's record of what it sent.
 */
package app.auth.dialog

import android.os.Looper
import analytics5.AnalyticsEvent
import app.auth.data.UzumIdAuthApi
import app.auth3.SuspendJob
import app.model2.PhoneExpiryData
import app.verifycode2.VerifyCodeType
import auth.otp.SendOtpCodeImpl
import auth.otp.StoreOtpRequestImpl
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import dao.CartItemDao
import data.source.RefreshTrigger
import events.EventTarget
import json.envelope.EnvelopedResponseAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The sign-in dialog sends the code to 998 + the typed digits and moves to a 5-digit code step; a refused number keeps the phone step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthDialogViewModelTest {
    /**
     * Each call to viewModel() starts the stub, so every test stops it afterwards.
     */
    @After
    fun stop() = BackendStub.stop()

    /**
     * Records each sync call, so the sign-in test can assert that it ran exactly once.
     */
    private val synced = ArrayList<String>()
    /**
     * The session store writes signed_in into this file, and the sign-in test reads it back.
     */
    private val prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("session", android.content.Context.MODE_PRIVATE)

    private fun viewModel(): AuthDialogViewModel {
        // The returned base URL points Retrofit at the stub.
        val base = BackendStub.start(0)
        val moshi = Moshi.Builder().add(EnvelopedResponseAdapterFactory()).build()
        val api = UzumIdAuthApi(Retrofit.Builder().baseUrl(base).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(auth.UzumIdAuthApi::class.java))
        // This history stores nothing and reports no expiry date for any name.
        val history = object : CartItemDao {
            override suspend fun insert(item: PhoneExpiryData) {}
            override suspend fun deleteByName(name: String?) {}
            override suspend fun getExpirationDate(name: String): String? = null
        }
        val events = object : EventTarget {
            override fun onSelected(builder: AnalyticsEvent.Builder) {}
            override fun onAction(builder: AnalyticsEvent.Builder) {}
        }
        return AuthDialogViewModel(VerifyCodeType.SIGN_IN, SendOtpCodeImpl(api, StoreOtpRequestImpl(history)),
            object : RefreshTrigger { override suspend fun refresh() {} },
            auth.otp.VerifyCodeToSignInImpl(api, app.auth.data.SessionStore(prefs, prefs)),
            object : SuspendJob { override suspend fun sync() { synced += "sync" } },
            AuthAnalytics(events))
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms between checks. It returns
     * the first state that satisfies done, or else the last state, so the caller's cast or assert
     * reports the failure.
     */
    private fun settle(viewModel: AuthDialogViewModel, done: (AuthState) -> Boolean): AuthState {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // replayCache.last() reads the latest emission without collecting; it throws if
            // uiState has never emitted.
            val state = viewModel.uiState.replayCache.last()
            if (done(state)) return state
            Thread.sleep(10)
        }
        return viewModel.uiState.replayCache.last()
    }

    @Test
    fun aPhoneNumberLeadsToTheCodeStep() {
        val viewModel = viewModel()
        // Only the typed digits are passed; the expected login below shows the view model
        // prefixing 998.
        viewModel.getCode(AuthState.EnterPhoneNumber("901112233"), "901112233")
        val state = settle(viewModel) { it is AuthState.EnterOtpCode } as AuthState.EnterOtpCode
        assertEquals("998901112233", state.login)
        assertEquals(5, state.codeLength)
        // The stub records the code it generated for the full login, so the sent code matches the
        // 5-digit step.
        assertEquals(5, BackendStub.shop().sentCode("998901112233").length)
    }

    @Test
    fun aRefusedNumberStaysOnThePhoneStepWithAnError() = runBlocking {
        val viewModel = viewModel()
        // The stub refuses this number, so the state must stay equal to this same phone step.
        val phone = AuthState.EnterPhoneNumber("12")
        viewModel.getCode(phone, "12")
        settle(viewModel) { it == phone }
        assertEquals(phone, viewModel.uiState.replayCache.last())
        // first() takes the next effect, which must be the error for the refused request.
        assertTrue(viewModel.effectsFlow.first() is AuthEffect.ShowError)
    }

    @Test
    fun theLoggedCodeSignsInAndCompletes() = runBlocking {
        val viewModel = viewModel()
        viewModel.getCode(AuthState.EnterPhoneNumber("901112244"), "901112244")
        val state = settle(viewModel) { it is AuthState.EnterOtpCode } as AuthState.EnterOtpCode
        // The OTP state is copied with the code the stub logged for this login. The verify step
        // then runs in runBlocking's scope.
        VerifyCodeCoroutine(viewModel, state.copy(code = BackendStub.shop().sentCode("998901112244")))(this)
        // A successful sign-in shows as the stored signed_in flag, one sync call and a Complete
        // effect.
        assertTrue(prefs.getBoolean("signed_in", false))
        assertEquals(listOf("sync"), synced)
        assertEquals(AuthEffect.Complete, viewModel.effectsFlow.first())
    }
}
