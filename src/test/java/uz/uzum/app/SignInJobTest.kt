package uz.uzum.app

import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.dorrano.DorraNoFragment
import app.productcard2.ProductCardFragment
import app.callbacks.BooleanCallback
import app.verifycode.VerifyCodeFragment
import app.verifycode.VerifyCodeViewModel
import app.verifycode2.VerifyCodeAction
import auth.session.SessionStorage
import auth2.AuthFragment
import backend.stub.BackendStub
import com.caltetix.android.MainActivity
import com.nimbusds.jwt.SignedJWT
import java.time.Duration
import mainpage.MainPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import product.card.ProductCardView
import signin.SignInFragment
import signin2.SignInAction

/** A guest signs in from the profile tab with the phone number and the code the SMS would carry. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobTest {
    @Before
    fun backend() {
        AppStart.startBackend()
    }

    @After
    fun stop() = AppStart.stop()

    @Test
    fun signsInWithThePhoneAndTheSmsCode() {
        val main = AppStart.launch() as MainActivity
        Profile.signIn(main, "901112233")

        val token = KoinPlatform.getKoin().get<SessionStorage>().getAccessToken()!!
        val account = BackendStub.shop().account(token)
        assertTrue(account != 0L)
        assertEquals(account, SignedJWT.parse(token).jwtClaimsSet.getClaim("customer_id"))
        assertTrue(KoinPlatform.getKoin().get<BooleanCallback>()())
        assertTrue(Profile.shown(main).any { it is app.cabinet.CabinetFragment })
    }

    /** The code page's resend timer ends with the page: a card opened after sign-in stays past its 60 s. */
    @Test
    fun cardOpenedAfterSignInStaysPastTheCodesCooldown() {
        val main = AppStart.launch() as MainActivity
        Profile.signIn(main, "901112233")
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_home))
        val home = Profile.shown(main).filterIsInstance<MainPageFragment>().single()
        AppStart.waitFor { "Smartphone Lite" in AppStart.texts(home.requireView()) }
        val section = AppStart.shown(home.childFragmentManager).filterIsInstance<DorraNoFragment>().last()
        AppStart.tapView(section.binding.recyclerView.children.filterIsInstance<ProductCardView>().first())
        AppStart.idle(30, 100)
        val card = Profile.shown(main).filterIsInstance<ProductCardFragment>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        AppStart.idle()
        assertEquals(card, Profile.shown(main).last())
    }

    /** Once the countdown is waited out, the code page's resend button asks the back end for a new code and the page stays. */
    @Test
    fun resendButtonAsksForANewCodeOnceTheCountdownIsOut() {
        val main = AppStart.launch() as MainActivity
        val verify = Profile.codePage(main, "901112233")
        val first = BackendStub.shop().sentCode("998901112233")!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        AppStart.frames(main.window.decorView, 10)
        AppStart.tap(verify.requireView(), main.getString(R.string.resend_code))
        Profile.work()
        assertTrue(verify.isResumed && verify in Profile.shown(main))
        assertNotEquals(first, BackendStub.shop().sentCode("998901112233"))
    }
}

/** The profile tab as the user works it: the tab, the guest page's sign-in button, the sign-in and code screens. */
object Profile {
    fun work(seconds: Int = 3) = repeat(seconds * 4) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(250)
    }

    fun shown(main: MainActivity): List<Fragment> = AppStart.shown(main)

    /** The signed-in profile tab's page. */
    fun cabinet(main: MainActivity) = tab(main).filterIsInstance<app.cabinet.CabinetFragment>().single()

    /** The back end's account of the signed-in customer. */
    fun account() = BackendStub.shop().account(KoinPlatform.getKoin().get<SessionStorage>().getAccessToken()!!)

    inline fun <reified T> viewModelOf(fragment: Fragment): T =
        fragment.viewModelStore.keys().map { fragment.viewModelStore[it] }.filterIsInstance<T>().single()

    fun tab(main: MainActivity): List<Fragment> {
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_profile))
        work(1)
        return shown(main)
    }

    /** From the guest's profile tab: sign-in button, terms, phone, continue, then the code the back end sent. */
    fun signIn(main: MainActivity, phone: String) {
        val verify = codePage(main, phone)
        val code = BackendStub.shop().sentCode("998$phone")!!
        viewModelOf<VerifyCodeViewModel>(verify).handleAction(VerifyCodeAction.UpdateCode(code))
        work()
    }

    /** From the guest's profile tab: sign-in button, terms, phone and continue, up to the code page. */
    fun codePage(main: MainActivity, phone: String): VerifyCodeFragment {
        val guest = tab(main).filterIsInstance<AuthFragment>().single()
        AppStart.tapView(guest.requireView().findViewById<View>(R.id.sign_in_button))
        work(1)
        val signIn = shown(main).filterIsInstance<SignInFragment>().single().viewModel
        signIn.onAction(SignInAction.OnAcceptTerms(true))
        signIn.onAction(SignInAction.UpdatePhone(phone))
        signIn.onAction(SignInAction.OnContinueClick)
        work()
        return shown(main).filterIsInstance<VerifyCodeFragment>().single()
    }
}
