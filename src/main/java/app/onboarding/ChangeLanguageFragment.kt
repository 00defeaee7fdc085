/*
 * Shows the language picker in Compose inside MainActivity. onViewCreated starts a view-scoped
 * observer that opens onboarding once a language is chosen. It also registers a back callback that
 * marks the deferred deeplink ready and then opens onboarding. Both end with the view's lifecycle.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.base2.BaseFragment
import app.changelanguage.ChangeLanguageViewModel
import app.language.ui.ChangeLanguageScreen
import com.caltetix.android.MainActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope
import storage.LoggerSource

class ChangeLanguageFragment : BaseFragment() {

    /**
     * Resolved once from the fragment's Koin scope, on first access.
     */
    private val viewModel: ChangeLanguageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /** The app's preferences, where the back callback marks the deferred link ready, as the onboarding does. */
    internal fun getPreferences() = get<LoggerSource>().sharedPreferences()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view rather than with the fragment, so a view
            // recreated from the back stack composes afresh.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent { ChangeLanguageScreen(changeLanguageViewModel = viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().run {
            // Throws ClassCastException when the fragment is hosted by any other activity.
            val mainActivity = this as MainActivity
            mainActivity.hideNavigationView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onboardingEventObserver = ObserveEventsCoroutine(viewModel, this)
        // Runs in the view's lifecycleScope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { onboardingEventObserver.run() }
        // Because it is added with the view's lifecycle owner, the enabled callback intercepts
        // back presses while the view is started and is removed when the view is destroyed.
        val onBackPressedCallback = DeferredDeeplinkBackCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback,
        )
    }
}
