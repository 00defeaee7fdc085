/*
 * Creates FaqSectionsViewModel over FaqInteractor and FaqRemoteSource against the BackendStub
 * server. The test polls its state until it leaves LoadState.Loading, then checks the section
 * titles and one item.
 */
package app.faq.presentation

import android.os.Looper
import app.navigation3.AppRouter
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import faq.data.FaqInteractor
import faq.remote.FaqRemoteSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Help: the FAQ screen's sections come from the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaqSectionsViewModelTest {
    private val base = BackendStub.start(0)

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun sectionsAreLoaded() {
        val retrofit = Retrofit.Builder().baseUrl(base + "api/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).build())).build()
        val viewModel = FaqSectionsViewModel(FaqInteractor(FaqRemoteSource(retrofit)), AppRouter(), "faq")
        // Up to 300 rounds, idling the main looper before each check and sleeping 10 ms after a
        // failed one.
        for (i in 1..300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value !is LoadState.Loading) break
            Thread.sleep(10)
        }
        // Throws ClassCastException, failing the test, if loading ended in another state or was
        // still running after the last round.
        val sections = (viewModel.state.value as LoadState.Success).faqSections
        assertEquals(listOf("Orders", "Returns"), sections.map { it.title })
        // The first item of the second section.
        assertEquals("How do I return an item?", sections[1].items[0].title)
    }
}
