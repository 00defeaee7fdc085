/*
 * Hosts the hinter details Compose UI and routes its events to a view model that Koin builds from
 * the fragment's context, its Parcelable Args and presenter. The Args must be in the fragment
 * arguments under "ARGS". The view model is lazy, so a missing entry fails only when it is first
 * used. While the fragment exists, a "shareAppReceived" broadcast becomes a Dismiss event.
 */
package product.hinter.details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.hinter.details.HinterDetailsContent
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HinterDetailsFragment : BaseScreenFragment() {

    override fun getSuggestShopData(): ScreenType = ScreenType.EmptyScreen

    private val viewModel: HinterDetailsViewModel by inject {
        val args = requireArguments().getParcelable<Args>("ARGS")
            ?: error("No screen arguments")
        parametersOf(requireContext(), args, presenter)
    }

    @Composable
    override fun renderContent() {
        HinterDetailsContent(
            viewState = viewModel.viewState.value,
            onEvent = viewModel::onEvent
        )
    }

    private val shareReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.onEvent(HinterDetailsEvent.Dismiss)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration pairs with the unregistration in onDestroy, so the receiver stays
        // active only for the fragment's lifetime.
        requireContext().registerReceiver(shareReceiver, IntentFilter("shareAppReceived"))
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(shareReceiver)
    }

    @Parcelize
    data class Args(
        val productId: Int,
        val productPhoto: String,
        val productTitle: String,
        val seltaTo: List<String>,
        val variants: List<String>,
    ) : Parcelable
}
