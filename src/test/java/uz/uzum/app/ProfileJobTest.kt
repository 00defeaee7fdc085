/*
 * Drives the profile tab of a launched MainActivity against a stub back end. It checks sign-in and
 * sign-out, the city and language choices, the personal-data form and the avatar. Each test starts
 * the stub back end and launches the activity in start, and stop hands teardown to AppStart.stop.
 * Screens are reached through the Profile helper, which switches to the profile tab and lets the
 * main looper and background work run in quarter-second rounds. Tests then pick fragments by type
 * from the shown list and assert on their bound views or view-model state; the SessionStorage
 * token from Koin links the app's session to the account the stub keeps.
 */
package uz.uzum.app

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cabinet.CabinetFragment
import app.callbacks.IdTitleHolder
import app.cities.CitiesFragment
import app.profile.ProfileFragment
import app.sheet.CabinetChangeAvatarDialog
import app.sheet.CheckoutMenuSheet
import auth.session.SessionStorage
import auth2.AuthFragment
import backend.stub.BackendStub
import com.caltetix.android.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import citysearch.CitiesAction
import language.change.ChangeLanguageBottomSheet
import org.koin.mp.KoinPlatform
import org.robolectric.Shadows.shadowOf
import ru.mivevik.feature.change.language.data.model.AppLanguage
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The profile tab: guest and signed-in profile, sign-out; personal data and avatar; the city, as a guest and signed in; the app language. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobTest {
    /**
     * Set in start for each test; tests that restart the app build a second MainActivity and use
     * this one only to read the intents it started.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // The stub back end is up before the launch, so the activity's first requests already find
        // it.
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
    }

    @After
    fun stop() = AppStart.stop()

    @Test
    fun guestSignsInSeesTheProfileAndSignsOut() {
        // A guest's tab shows AuthFragment; after the sign-in below the same tab shows
        // CabinetFragment instead.
        assertTrue(Profile.tab(main).any { it is AuthFragment })
        Profile.signIn(main, "901112233")
        // Read right after sign-in so that, after sign-out, the test can ask the stub back end
        // what account this same token maps to.
        val token = KoinPlatform.getKoin().get<SessionStorage>().getAccessToken()!!

        val cabinet = Profile.tab(main).filterIsInstance<CabinetFragment>().single()
        // The entered digits come back with the country code and grouped: 901112233 is shown as
        // +998 90 111-22-33.
        assertEquals("+998 90 111-22-33", cabinet.binding.userNumber.text.toString())
        AppStart.tapView(cabinet.binding.signOutButton)
        Profile.work()

        // A live token maps to a nonzero account, so 0 here shows sign-out ended the session on
        // the back end as well as in the app.
        assertEquals(0L, BackendStub.shop().account(token))
        // shown is used rather than tab, so the check sees the screen sign-out left without
        // tapping the tab again.
        assertTrue(Profile.shown(main).any { it is AuthFragment })
    }

    @Test
    fun choosesTheCity() {
        val guest = Profile.tab(main).filterIsInstance<AuthFragment>().single()
        // The guest page's city row is used, so no sign-in precedes this test.
        AppStart.tapView(guest.binding.choosingCityOptionTextView)
        Profile.work()
        val cities = Profile.shown(main).filterIsInstance<CitiesFragment>().single().viewModel.value
        // The city is picked through the view model's SelectCity action with the row named
        // Samarkand, not by a tap on the list.
        cities.onAction(CitiesAction.SelectCity(cities.state.value.citiesList.first { it.name == "Samarkand" }))
        Profile.work()

        // After the pick the cities screen is expected gone and the guest page back, with the
        // chosen name in its hint.
        val profile = Profile.shown(main).filterIsInstance<AuthFragment>().single()
        assertEquals("Samarkand", profile.binding.cityHintTextView.text.toString())
    }

    @Test
    fun changesTheLanguage() {
        val guest = Profile.tab(main).filterIsInstance<AuthFragment>().single()
        AppStart.tapView(guest.binding.choosingLanguageOptionTextView)
        // work(1) runs four rounds of looper idle and a 250 ms sleep, about one second, for the
        // sheet to appear.
        Profile.work(1)
        val sheet = Profile.shown(main).filterIsInstance<ChangeLanguageBottomSheet>().single()
        // the Russian row, then Continue, as a finger taps them
        AppStart.tap(sheet.requireView(), "Русский")
        Profile.work(1)
        // The button is found by its text, matched against the Russian continue string resource
        // after the Russian row is picked.
        AppStart.tap(sheet.requireView(), main.getString(R.string.continue_button_text_ru))
        Profile.work(1)

        // IdTitleHolder from Koin holds the chosen language code; ru shows the pick was stored
        // before the restart.
        assertEquals("ru", KoinPlatform.getKoin().get<IdTitleHolder>().getName())
        // Picking a language starts MainActivity again with FLAG_ACTIVITY_CLEAR_TASK, which drops
        // the old task; Robolectric only records that start.
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The recorded restart intent is started by hand to get the new activity the user would
        // see.
        val restarted = AppStart.start(restart) as MainActivity
        Profile.work(1)
        val profile = Profile.tab(restarted).filterIsInstance<AuthFragment>().single()
        // The hint holds the enum constant's name, so it is compared with
        // AppLanguage.Russian.name.
        assertEquals(AppLanguage.Russian.name, profile.binding.languageHintTextView.text.toString())
    }

    @Test
    fun editsThePersonalData() {
        Profile.signIn(main, "901112233")
        // The profile row of the signed-in page opens the personal-data form, ProfileFragment.
        AppStart.tapView(Profile.tab(main).filterIsInstance<CabinetFragment>().single().binding.profileTextView)
        Profile.work()
        val form = Profile.shown(main).filterIsInstance<ProfileFragment>().single()
        // Text goes straight into the input layouts' edit texts; no key events are sent.
        form.binding.nameInputLayout.editText!!.setText("Aziza")
        form.binding.surnameInputLayout.editText!!.setText("Karimova")
        // the gender field, drawn with its word where a finger reaches it
        AppStart.assertReachable(form.binding.genderSpinner.editText)
        assertEquals(main.getString(R.string.profile_gender), form.binding.genderSpinner.inputLayout.hint?.toString())
        // the gender field's menu: the row that shows "Female" takes the tap
        form.binding.genderSpinner.editText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        Profile.work(1)
        // The menu rows sit inside parent_layout of the CheckoutMenuSheet; each row keeps its
        // label in item_name.
        val rows = Profile.shown(main).filterIsInstance<CheckoutMenuSheet>().single().requireView().findViewById<ViewGroup>(R.id.parent_layout)
        // single fails the test unless exactly one row reads Female.
        val female: View = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.item_name) }.single { it.text == "Female" }
        // The label may not take clicks itself, so the walk climbs from it through its parents and
        // taps the first view with a click listener.
        AppStart.tapView(generateSequence(female) { it.parent as? View }.first { it.hasOnClickListeners() })
        Profile.work(1)
        // Submit sends the form; work() then gives about three seconds for the save and the return
        // to the profile.
        AppStart.tapView(form.binding.submitButton)
        Profile.work()

        // back on the profile, whose name is read again from the back end
        val cabinet = Profile.shown(main).filterIsInstance<CabinetFragment>().single()
        // The name is shown as the first name, then the surname's initial and a period.
        assertEquals("Aziza K.", cabinet.binding.userName.text.toString())
        AppStart.tapView(cabinet.binding.profileTextView)
        Profile.work()
        // Opening the form again shows the gender read back, so the pick was saved and not only
        // displayed.
        assertEquals("Female", Profile.shown(main).filterIsInstance<ProfileFragment>().single().binding.genderSpinner.editText.text.toString())
    }

    @Test
    fun changesTheAvatar() {
        Profile.signIn(main, "901112233")
        // Profile.cabinet switches to the tab and fails unless exactly one CabinetFragment is
        // shown.
        val cabinet = Profile.cabinet(main)
        AppStart.tapView(cabinet.binding.changeCabinetAvatar)
        Profile.work(1)
        val sheet = Profile.shown(main).filterIsInstance<CabinetChangeAvatarDialog>().single().requireView()
        val avatars = sheet.findViewById<RecyclerView>(R.id.avatars_recycler)
        val set = sheet.findViewById<View>(R.id.set_avatar_btn)
        // a second tap on the picked avatar takes the pick back: nothing to set
        repeat(2) { AppStart.tapView(avatars.getChildAt(2).findViewById<View>(R.id.avatar)) }
        Profile.work(1)
        // With the pick taken back, the set button stays disabled.
        assertFalse(set.isEnabled)
        // The avatar in child 1 is picked next; the checks below expect it to set the female
        // picture.
        AppStart.tapView(avatars.getChildAt(1).findViewById<View>(R.id.avatar))
        Profile.work(1)
        AppStart.tapView(set)
        Profile.work(1)

        // shown on the profile page, and kept for the next start
        assertEquals(R.drawable.ic_user_female, shadowOf(cabinet.binding.avatarImageView.drawable).createdFromResId)
        // A fresh MainActivity from a plain intent, as on a cold start, so the avatar shown must
        // come from stored state.
        val restarted = AppStart.start(Intent(main, MainActivity::class.java)) as MainActivity
        Profile.work(1)
        // createdFromResId tells which drawable resource the image view was given.
        assertEquals(R.drawable.ic_user_female, shadowOf(Profile.cabinet(restarted).binding.avatarImageView.drawable).createdFromResId)
    }

    @Test
    fun choosesTheCitySignedIn() {
        Profile.signIn(main, "901112233")
        // The signed-in page has its own city row, reached here instead of the guest page's.
        AppStart.tapView(Profile.cabinet(main).binding.choosingCityOptionTextView)
        Profile.work()
        // the list as a drawn frame lays it out, then a tap on a row
        AppStart.frames(main.window.decorView, 1)
        Profile.work(1)
        AppStart.tap(Profile.shown(main).filterIsInstance<CitiesFragment>().single().requireView(), "Samarkand")
        Profile.work()

        // The signed-in page's hint, not the guest page's, carries the chosen city.
        assertEquals("Samarkand", Profile.shown(main).filterIsInstance<CabinetFragment>().single().binding.cityHintTextView.text.toString())
    }
}
