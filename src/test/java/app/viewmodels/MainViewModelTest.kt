/*
 * Builds MainViewModel repeatedly against one SharedPreferences file. Most dependencies are
 * dynamic proxies; the EventTarget proxy records every method name it is called with into
 * reported. Stored preferences persist between start() calls within a test, so each later view
 * model sees what the earlier one wrote. That makes it possible to check that the push state is
 * reported once, and again only after it changes.
 */
package app.viewmodels

import android.app.Application
import android.content.Context
import android.os.Looper
import app.notifications.data.NotificationContext
import app.notifications.data.PreferencesHolder
import app.popup2.PopupViewModel
import app.prefs.PrefsHolder
import chatdata.ChatNotificationsImpl
import events.EventTarget
import kotlinx.coroutines.flow.flowOf
import navigation.NavigationTracker
import notifications.SettingsConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splash.UserCityStorage
import java.lang.reflect.Proxy

/** Main screen start: the push-notification state is reported at the first start and again only when it changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("main", Context.MODE_PRIVATE)
    /**
     * One entry per call on the EventTarget proxy, in call order, accumulated over every start()
     * in a test.
     */
    private val reported = mutableListOf<String>()

    // Interfaces answer by method name; anything else answers false or nothing.
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answers.toMap()[m.name] ?: if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    /**
     * Each call builds a fresh view model and idles the main looper, so its start-up work has run
     * before the result is returned.
     */
    private fun start(): MainViewModel {
        // Records the method name and answers null for every call. It is shared by SettingsConfig
        // and NavigationTracker, so reports from either land in reported.
        val tracker = Proxy.newProxyInstance(EventTarget::class.java.classLoader, arrayOf(EventTarget::class.java)) { _, m, _ ->
            reported += m.name; null
        } as EventTarget
        // Arguments are positional. fake(name to value) answers that method name with the given
        // value, here a one-item flow of false. Other fakes answer false for boolean methods and
        // null for the rest.
        val viewModel = MainViewModel(
            PopupViewModel(fake()), fake("badgeStatusFlow" to flowOf(false)), prefs, fake(), fake(), fake(),
            ChatNotificationsImpl(), fake(), fake(), fake(), UserCityStorage(prefs, fake()), fake(), fake(), fake(),
            fake(), fake(), fake(), fake(), fake(), PrefsHolder(prefs), NotificationContext(app, PreferencesHolder(prefs)),
            SettingsConfig(tracker), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
            NavigationTracker(tracker), fake(), fake(), fake(), fake(), fake("invoke" to flowOf(false)), fake(), fake(),
            fake(), fake(), fake(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun pushStateReportedOnceUntilItChanges() {
        // First start: nothing is stored yet, so one "onSelected" report is made and the key is
        // written.
        start()
        assertEquals(listOf("onSelected"), reported)
        assertTrue(prefs.contains("disabled_push_notifications"))
        // Same stored state, so no new report is made and the count stays at 1.
        start()
        assertEquals(1, reported.size)
        // apply() updates the in-memory preferences at once, so the next start already sees the
        // flipped value and reports a second time.
        prefs.edit().putBoolean("disabled_push_notifications", !prefs.getBoolean("disabled_push_notifications", false)).apply()
        start()
        assertEquals(2, reported.size)
    }
}
