/*
 * Builds a Compose view and hands both the view and this fragment to CitiesComposeContent, which
 * draws the screen. The view model and the logger source are made from provider objects the first
 * time each is read.
 */
package app.cities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import storage.LoggerSource

/**
 * The city choice screen: the list from [CitiesViewModel], drawn by [CitiesComposeContent]; the chosen
 * city goes back to the opener under "key_chosen_city".
 */
class CitiesFragment : Fragment() {

    var scopeId: String? = null

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must not race with a read on
     * another thread; the provider is cast to a function type so lazy can call it.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<CitiesViewModel> =
        lazy(LazyThreadSafetyMode.NONE, CitiesViewModelProvider(this, FragmentProvider(this)) as () -> CitiesViewModel)

    /**
     * SYNCHRONIZED locks the first read, so concurrent first reads still get a single
     * LoggerSource.
     */
    @Suppress("UNCHECKED_CAST")
    val loggerSource: Lazy<LoggerSource> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, CityPrefsProvider(this) as () -> LoggerSource)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the view's lifecycle, not the fragment's, so each recreated view
            // starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            // The content object is made once per view, outside setContent, so recompositions
            // reuse it.
            val content = CitiesComposeContent(this, this@CitiesFragment)
            setContent { content() }
        }
    }
}
