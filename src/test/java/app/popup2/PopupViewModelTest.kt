/*
 * Builds PopupApi with Retrofit and a Moshi holding the generated adapters plus
 * HexColorAdapterFactory. It wraps that API in PopupApiImpl and PopupViewModel, then reads the
 * first popup for "install-1" from BackendStub. The flow is collected on Dispatchers.Main, which
 * under Robolectric runs on the main looper, so the test idles that looper in a loop until the
 * popup arrives.
 */
package app.popup2

import android.os.Looper
import api.PopupApi
import app.color.moshi.HexColorAdapterFactory
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import popups.remote.PopupApiImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.mivevik.data.models.popup.PopupModel

/** Server popups: the active popup of this install is fetched and shown from the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PopupViewModelTest {
    private val base = BackendStub.start(0)

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun activePopupIsShown() {
        val moshi = Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).add(HexColorAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base + "api/").addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(PopupApi::class.java)
        val viewModel = PopupViewModel(PopupApiImpl(api))
        var popup: PopupModel? = null
        // first() ends the collection after one value, so the coroutine finishes once popup is
        // set.
        CoroutineScope(Dispatchers.Main).launch { popup = viewModel.popup("install-1").first() }
        // Waits up to 300 rounds of 10 ms each. If nothing arrives, popup stays null and the !!
        // below fails the test.
        for (i in 1..300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (popup != null) break
            Thread.sleep(10)
        }
        assertEquals("welcome", popup!!.id)
        assertEquals("Welcome to the shop", popup!!.popup.textBlock.title)
        // 0xFFFFFFFF is a Long literal in Kotlin, so toInt gives the signed Int -1, which must
        // equal the colour field.
        assertEquals(0xFFFFFFFF.toInt(), popup!!.theme.backgroundColor)
    }
}
