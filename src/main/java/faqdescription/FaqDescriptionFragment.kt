/*
 * newInstance puts the section and the Koin scope id into the arguments, and the lazy properties
 * read them back on first use. The composition builds a top bar and one card per question, and it
 * tracks which cards are open.
 */
package faqdescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.contact.TopBar
import app.navigation3.AppRouter
import common.missingArgument
import faq.ui.FaqCard
import org.koin.android.ext.android.getKoin
import ru.mivevik.feature.faq.domain.FaqSection
import sheet.BottomSheetHost
import uz.uzum.app.R

/**
 * The questions of one FAQ section, each a card that opens to show its answer; back leaves the
 * screen through the router of the scope the section list was opened in.
 */
class FaqDescriptionFragment : Fragment() {

    companion object {
        private const val ARG_SECTION = "faq_section"
        private const val ARG_SCOPE_ID = "scope_id"

        /**
         * The section goes into the bundle as a Parcelable, which is how the section property
         * reads it back.
         */
        fun newInstance(section: FaqSection, scopeId: String) = FaqDescriptionFragment().apply {
            arguments = bundleOf(ARG_SECTION to section, ARG_SCOPE_ID to scopeId)
        }
    }

    private val section: FaqSection by lazy {
        BundleCompat.getParcelable(requireArguments(), ARG_SECTION, FaqSection::class.java)
            ?: missingArgument(ARG_SECTION)
    }

    /**
     * Read only inside the top bar's back callback, so the scope lookup waits for the first back
     * tap; Koin's getScope throws if no scope with that id exists then.
     */
    private val router: AppRouter by lazy {
        getKoin().getScope(requireArguments().getString(ARG_SCOPE_ID) ?: missingArgument(ARG_SCOPE_ID))
            .get<AppRouter>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view is destroyed, even if the fragment itself lives
        // on in the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            BottomSheetHost {
                // The indexes of the open cards; every card starts closed.
                val expanded = remember { mutableStateListOf<Int>() }
                Column(modifier = Modifier.background(colorResource(R.color.grayBackground))) {
                    TopBar(section.title) { router.exit() }
                    LazyColumn {
                        // remove returns false for a closed card, which is then added, so tapping
                        // card 2 twice gives [2] and then []. Several cards can be open at once,
                        // and the list is lost whenever the composition is recreated.
                        itemsIndexed(section.items) { index, item ->
                            FaqCard(
                                card = item,
                                onExpandClick = {
                                    if (!expanded.remove(index)) expanded.add(index)
                                },
                                expanded = index in expanded
                            )
                        }
                    }
                }
            }
        }
    }
}
