package uz.uzum.app

import android.content.Intent
import app.cabinet.CabinetFragment
import app.callbacks.IdTitleHolder
import app.changelanguage.OnContinueClickJob
import app.changelanguage.OnOptionSelectedJob
import app.cities.CitiesFragment
import app.profile.ProfileFragment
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
import citysearch.CitiesAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import language.change.ChangeLanguageBottomSheet
import org.koin.mp.KoinPlatform
import org.robolectric.Shadows.shadowOf
import ru.mivevik.feature.change.language.data.model.AppLanguage
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The profile tab: J22 guest and signed-in profile, sign-out; J23 personal data; J24 the city; J25 the app language. */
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

    @Test
    fun choosesTheCity() {
        val guest = Profile.tab(main).filterIsInstance<AuthFragment>().single()
        guest.binding.choosingCityOptionTextView.performClick()
        Profile.work()
        val cities = Profile.shown(main).filterIsInstance<CitiesFragment>().single().viewModel.value
        cities.onAction(CitiesAction.SelectCity(cities.state.value.citiesList.first { it.name == "Samarkand" }))
        Profile.work()

        val profile = Profile.shown(main).filterIsInstance<AuthFragment>().single()
        assertEquals("Samarkand", profile.binding.cityHintTextView.text.toString())
    }

    @Test
    fun changesTheLanguage() {
        val guest = Profile.tab(main).filterIsInstance<AuthFragment>().single()
        guest.binding.choosingLanguageOptionTextView.performClick()
        Profile.work(1)
        val sheet = Profile.shown(main).filterIsInstance<ChangeLanguageBottomSheet>().single()
        // the Russian row, then Continue, each launched as the sheet's list launches them
        sheet.viewModel.viewModelScope.launch { OnOptionSelectedJob(sheet.viewModel, AppLanguage.Russian)() }
        Profile.work(1)
        sheet.viewModel.viewModelScope.launch { OnContinueClickJob(sheet.viewModel, AppLanguage.Russian)() }
        Profile.work(1)

        assertEquals("ru", KoinPlatform.getKoin().get<IdTitleHolder>().getName())
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val restarted = AppStart.start(restart) as MainActivity
        Profile.work(1)
        val profile = Profile.tab(restarted).filterIsInstance<AuthFragment>().single()
        assertEquals(AppLanguage.Russian.name, profile.binding.languageHintTextView.text.toString())
    }

    @Test
    fun editsThePersonalData() {
        Profile.signIn(main, "901112233")
        Profile.tab(main).filterIsInstance<CabinetFragment>().single().binding.profileTextView.performClick()
        Profile.work()
        val form = Profile.shown(main).filterIsInstance<ProfileFragment>().single()
        form.binding.nameInputLayout.editText!!.setText("Aziza")
        form.binding.surnameInputLayout.editText!!.setText("Karimova")
        form.binding.submitButton.performClick()
        Profile.work()

        // back on the profile, whose name is read again from the back end
        val cabinet = Profile.shown(main).filterIsInstance<CabinetFragment>().single()
        assertEquals("Aziza K.", cabinet.binding.userName.text.toString())
    }
}
