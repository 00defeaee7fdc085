package uz.uzum.app

import app.cabinet.CabinetFragment
import auth.session.SessionStorage
import auth2.AuthFragment
import backend.stub.BackendStub
import com.caltetix.android.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The profile tab: J22 guest and signed-in profile, sign-out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
    }

    @After
    fun stop() = AppStart.stop()

    @Test
    fun guestSignsInSeesTheProfileAndSignsOut() {
        assertTrue(Profile.tab(main).any { it is AuthFragment })
        Profile.signIn(main, "901112233")
        val token = KoinPlatform.getKoin().get<SessionStorage>().getAccessToken()!!

        val cabinet = Profile.tab(main).filterIsInstance<CabinetFragment>().single()
        assertEquals("+998 90 111-22-33", cabinet.binding.userNumber.text.toString())
        cabinet.binding.signOutButton.performClick()
        Profile.work()

        assertEquals(0L, BackendStub.shop().account(token))
        assertTrue(Profile.shown(main).any { it is AuthFragment })
    }
}
