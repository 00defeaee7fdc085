/*
 * Shows the raffle details popup as a bottom sheet whose Compose content is a SheetHeader.
 * Launcher.show packs url, scope_id and pageType into the arguments. The router, the pageType
 * property and the more-click handler all read those arguments lazily, so none of them may be
 * touched before the arguments are set. Analytics reports a view event after the view is created,
 * an engaged event on a more click and a closed event when the view is destroyed.
 */
package app.raffle2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.auth.bridge.StringAction
import app.raffle.RaffleAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RaffleDetailsFragment : BottomSheetDialogFragment() {

    /**
     * scope_id is passed as the Koin parameter for resolving the router; if it is missing,
     * getString returns null and null is what gets passed.
     */
    private val router: StringAction by inject { parametersOf(requireArguments().getString("scope_id")) }

    private val analytics: RaffleAnalytics by inject()

    private val pageType: PageType
            by lazy { requireArguments().getSerializable("pageType") as PageType }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // Mode 0 expands the sheet on show without skipping the collapsed state.
            setOnShowListener(BottomSheetShowListener(DEFAULT_INDEX))
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown, so the closed event is also sent after the more-click
        // dismissal, right after the engaged event.
        analytics.reportRaffleEvent(EventTypes.POPUP_CLOSED, "BIG_RAFFLE_DETAILS", pageType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // An empty or unparsable url makes toHttpUrlOrNull return null, so the router is
            // skipped, but the engaged event is still reported. A valid url reaches the router
            // with the query parameter isWebview=true added.
            SheetHeader(onCloseClick = { dismissAllowingStateLoss() }, onMoreClicked = {
                dismissAllowingStateLoss()
                val url = requireArguments().getString("url", "")
                url.toHttpUrlOrNull()
                    ?.newBuilder()
                    ?.addQueryParameter("isWebview", true.toString())
                    ?.toString()
                    ?.let(router::accept)

                analytics.reportRaffleEvent(EventTypes.POPUP_ENGAGED, "BIG_RAFFLE_DETAILS", pageType)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.reportRaffleEvent(EventTypes.POPUP_VIEW, "BIG_RAFFLE_DETAILS", pageType)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    object Launcher {
        fun show(scopeId: String?,
                 fm: FragmentManager,
                 url: String?,
                 pageType: PageType) {
            RaffleDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("scope_id", scopeId)
                    putSerializable("pageType", pageType)
                }
            }.let {
                // Container id 0 adds the fragment without a parent view, so only its dialog
                // appears. The class name is used as the tag.
                fm.beginTransaction()
                    .add(DEFAULT_INDEX, it, RaffleDetailsFragment::class.java.name)
                    .commit()
            }
        }
    }
}
