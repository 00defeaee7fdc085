/*
 * Runs NotificationsViewModel against BackendStub through a Retrofit NotificationsApi. loadedPage
 * builds a fresh view model on the "notifications" preferences and polls until its state holds a
 * page. The test loads once, then runs HideAllNotificationsJob on a second view model over the
 * same preferences. Finally it loads again and expects an empty page.
 */
package app.notifications3

import android.content.Context
import android.os.Looper
import app.callbacks.BooleanCallback
import app.payload.EnvelopedPayloadAdapterFactory
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import notifications.api.NotificationsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** In-app notifications: a page from the back-end stand-in, then "delete all" hides them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsViewModelTest {
    private val base = BackendStub.start(0)

    @After
    fun stop() = BackendStub.stop()

    /**
     * The generated adapters and the envelope factory come first. KotlinJsonAdapterFactory is
     * added with addLast, so it handles only the types those do not.
     */
    private val api = Retrofit.Builder().baseUrl(base + "api/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).add(EnvelopedPayloadAdapterFactory()).addLast(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()))
        .build().create(NotificationsApi::class.java)

    private fun loadedPage(): List<*> {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("notifications", Context.MODE_PRIVATE)
        val viewModel = NotificationsViewModel(prefs, object : BooleanCallback { override fun invoke() = false }, api)
        // Polls up to 300 times with a 10 ms sleep, roughly 3 s, before giving up. Each pass idles
        // the main looper so that posted state updates are applied.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.state.value as? NotificationsState.Notifications)?.let { return it.notifications }
            Thread.sleep(10)
        }
        // Reached only if no page state appeared within all 300 passes.
        throw AssertionError("no page loaded")
    }

    @Test
    fun deleteAllHidesEveryNotification() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("notifications", Context.MODE_PRIVATE)
        val page = loadedPage()
        assertTrue(page.isNotEmpty())

        // A second view model on the same preferences receives the job's result.
        val viewModel = NotificationsViewModel(prefs, object : BooleanCallback { override fun invoke() = false }, api)
        @Suppress("UNCHECKED_CAST")
        runBlocking { HideAllNotificationsJob(page as List<ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload>, viewModel)() }

        // AllHidden(true) is the state expected right after the job.
        assertEquals(NotificationsState.AllHidden(true), viewModel.state.value)
        // A new view model over the same preferences now loads an empty page.
        assertEquals(0, loadedPage().size)
    }
}
