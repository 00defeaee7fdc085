/*
 * Shows a language picker in a bottom sheet and restarts the app once a language is chosen. The
 * view model comes from the Koin scope on first use. The Compose content reads it through this
 * fragment, and onViewCreated collects its non-null selectedLanguage values into
 * LanguageChangeCollector.
 */
package language.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.changelanguage.ChangeLanguageViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.getKoinScope
import kotlinx.coroutines.flow.filterNotNull
import sheet.BottomSheetHost

class ChangeLanguageBottomSheet : BottomSheetDialogFragment() {

    /**
     * SYNCHRONIZED makes sure only one instance is created, even though both the Compose content
     * and the collector coroutine reach it.
     */
    internal val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ChangeLanguageViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Dispose of the Composition when the view's LifecycleOwner
        // is destroyed
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        setContent {
            BottomSheetHost {
                ChangeLanguageSheetWrapper(this@ChangeLanguageBottomSheet)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection is suspended while the lifecycle is below STARTED, so a restart is only
        // launched while the sheet is started.
        lifecycleScope.launchWhenStarted {
            viewModel.selectedLanguage.filterNotNull().collect(LanguageChangeCollector(this@ChangeLanguageBottomSheet))
        }
    }
}
