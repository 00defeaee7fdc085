/*
 * Shows the Pepsi landing screen as Compose content, rendering PepsiViewModel's UI state through
 * NasiyaContent and passing user actions back to the view model's onAction. Two coroutines tied to
 * the view lifecycle watch the view model's event flows: any event calls exit on the activity's
 * router, and a filter event hands the injected navigator a callback that reloads the state.
 */
package pepsi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.auth.bridge.ProductScreenNavigator
import app.navigation2.NavigatorProvider

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import landing.NasiyaContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pepsi.PepsiViewModel.UiState.Loaded
import routing.PepsiRouter

class PepsiLandingFragment : Fragment() {
    private val viewModel: PepsiViewModel by viewModel()
    private val loader: PepsiRouter by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    private val analytics: ProductScreenNavigator by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { parametersOf(requireArguments().getString("scopeId") ?: "") }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            NasiyaContent(
                state = viewModel.uiState.collectAsState().value,
                router = loader,
                onAction = viewModel::onAction
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The event value is ignored, and the cast throws unless the host activity implements
            // NavigatorProvider.
            viewModel.events.collectLatest {
                (requireActivity() as NavigatorProvider).router.exit()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterEvents.collectLatest {
                analytics.openFilter {
                    // The callback writes straight into mutableUiState, replacing the whole state
                    // with load(true) data and freshly built content rather than going through
                    // onAction.
                    viewModel.mutableUiState.value = Loaded(
                        viewModel.loader.load(true),
                        viewModel.buildContent()
                    )
                }
            }
        }
    }
}
