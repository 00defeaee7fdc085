/*
 * Binds the result sheet's view to its view model while the view is resumed, running three
 * collectors side by side. Close and payment-ready events go to the fragment's listener, titles
 * fill the order text, and promotion lists are rendered as composed content whose callbacks send
 * analytics and open links.
 */
package paymentresult

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import events.sendWithSetup
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import promotionsui.PromotionsSection
import resultanalytics.PromotionClicked
import resultanalytics.SheetClosed

suspend fun observeEvents(fragment: PaymentResultBottomSheet) {
    // Collectors run only while the view is resumed and restart on each resume. Because every flow
    // collected here replays one value, a restart delivers the last event, title and promotions
    // again.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch {
            // A replayed event repeats its listener call, so finish or hide may run again after a
            // resume.
            fragment.viewModel.events.collect { event ->
                when (event) {
                    PaymentResultViewModel.UiEvent.CloseRequested -> {
                        fragment.listener?.finish()
                    }

                    PaymentResultViewModel.UiEvent.PaymentStateReady -> {
                        val fromOrders = fragment.openedFromOrdersScreen
                        // Opened from the orders screen, the sheet is finished; otherwise it is
                        // only hidden.
                        if (fromOrders) {
                            fragment.listener?.finish()
                        } else {
                            fragment.listener?.hide()
                        }
                    }
                }
            }
        }

        launch {
            // Each title reports an order-success page view before its text is shown, so a
            // replayed title reports another page view.
            fragment.viewModel.title.collect { title ->
                KEAnalytics.reportEvents(listOf(KEAnalytics.createEvent(EventTypes.PAGE_VIEW, KEAnalytics.createPageViewEventProperties(PageType.ORDER_SUCCESS, screenSize = fragment.requireContext().analyticsScreenResolution))))
                fragment.binding.orderInfo.text = title
            }
        }
        launch {
            // A newer list cancels work still running for the older one. A null list leaves the
            // earlier content in place.
            fragment.viewModel.promotions.collectLatest { blocks ->
                if (blocks != null) {
                    fragment.binding.promotions.setContent {
                        // A click sends its analytics event and then opens the promotion link with
                        // an ACTION_VIEW intent, using a fixed fallback link when promotionUrl is
                        // null.
                        PromotionsSection(
                            promotions = blocks,
                         onClose = {
                                fragment.viewModel.screenParams.sender.sendWithSetup(SheetClosed)
                         },
                            onPromotionClick = {
                                fragment.viewModel.screenParams.sender.sendWithSetup(
                                    PromotionClicked
                                )
                                val url = it.promotionUrl
                                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url?: "https://promo.example/?adj_t=TRACKER_TOKEN")))
                            }
                        )
                    }
                }
            }
        }
    }
}
