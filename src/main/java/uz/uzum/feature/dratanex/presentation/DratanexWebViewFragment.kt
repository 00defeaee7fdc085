package uz.uzum.feature.dratanex.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.auth.bridge.WebLinkOpener
import app.base.BaseStatusBarFragment
import app.navigation2.NavigatorProvider
import app.navigation2.TabNavigator
import app.webview2.DratanexScreen
import app.webview3.WebPermissionHolder
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.collectFlow

internal class DratanexWebViewFragment : BaseStatusBarFragment() {

    // The view model is created in the scope passed through the "scopeId" argument.
    private val viewModel: DratanexWebViewViewModel by viewModel {
        // A missing "scopeId" argument throws when the view model is first accessed, not when the
        // fragment is created.
        parametersOf(requireArguments().getString("scopeId")!!)
    }
    private val urlOpener: WebLinkOpener by inject()

    private val webPermissionHolder = WebPermissionHolder(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val state by viewModel.state.collectAsState()
            DratanexScreen(state, webPermissionHolder, viewModel::onAction)
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? TabNavigator)?.clearBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back leaves the tab's page through the router, as its close request does: the base's backToRoot
        // would pop its entry but leave the tab bar hidden.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (requireActivity() as NavigatorProvider).router.exit()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Emitted for WebViewAction.RequestCloseAction and leaves the screen through the router. The cast
            // throws if the host is not a NavigatorProvider.
            viewModel.openUrlEvents.collectFlow {
                (requireActivity() as NavigatorProvider).router.exit()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Carries the uri from WebViewAction.OpenExternal, which is handed to WebLinkOpener.
            viewModel.closeEvents.collectFlow { uri ->
                urlOpener.open(requireActivity(), uri.toString())
            }
        }
    }
}
