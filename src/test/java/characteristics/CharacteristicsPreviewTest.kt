/*
 * Feeds CharacteristicsViewModel twelve properties, each with one 250-character value, and reads
 * its viewState. The state must show 9 of them, cut each value to 201 characters and flag that
 * more is available. The LoadCharacteristics event must then hand the full, untrimmed list to
 * ProductInfoApi exactly once.
 */
package characteristics

import androidx.compose.runtime.snapshots.Snapshot
import app.screen.viewmodel.CompositionViewModel
import belvifen.SeltaToData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.characteristic.CharacteristicProperty
import productinfo.ProductInfoApi
import savedstate.SavedStateStore

/** The card's characteristics block shows a trimmed preview and offers the full list when something was cut. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CharacteristicsPreviewTest {

    @Test
    fun longCharacteristicsAreTrimmedAndTheFullListIsOffered() {
        // Unconfined starts launched work right away on the calling thread, so the events' effects
        // are in place without idling a looper.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val opened = mutableListOf<List<CharacteristicProperty>>()
        val viewModel = CharacteristicsViewModel(
            object : ProductInfoApi {
                // Records every list passed on, so the test can check that it was called once and
                // with what.
                override fun showCharacteristics(characteristics: List<CharacteristicProperty>) { opened += characteristics }
            },
            CompositionViewModel.Dependencies(scope, SavedStateStore(null)) { true },
        )
        // Twelve properties exceed the 9 shown, and 250 characters exceed the 201 kept, so both
        // kinds of trimming apply.
        val properties = (1..12).map { CharacteristicProperty("Property $it", listOf("x".repeat(250))) }
        val state = viewModel.viewState
        viewModel.onEvent(CharacteristicsEvent.UpdateData(SeltaToData(properties)))
        // Sends pending global-snapshot apply notifications, so observers of state written by the
        // event run before the assertions.
        Snapshot.sendApplyNotifications()

        assertEquals(9, state.value.characteristics.size)
        assertEquals(201, state.value.characteristics.first().values.single().length)
        assertTrue(state.value.isMoreCharacteristicsAvailable)
        // Asking for the rest hands the whole, untrimmed list on.
        viewModel.onEvent(CharacteristicsEvent.LoadCharacteristics)
        assertEquals(properties, opened.single())
        // Cancels the scope so no coroutine launched by the view model outlives the test.
        scope.cancel()
    }
}
