/*
 * Shows the order items still waiting for a review, drawn with Compose from the view model's state
 * flow. onCreateView sends a screen-view event and renders each state: Idle shows a contact top
 * bar, and Success shows either an empty screen or a list of items. Each onResume reloads the
 * data: it fetches the order items under review, keeps only delivered items, publishes a Success
 * state and then notifies the view model. scopeId and reviewingOrderId live in the fragment
 * arguments and must be set before the view model or navigator is first read.
 */
package feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.account.section.AccountSection
import app.auth.bridge.DeepLinkOpener
import app.auth.bridge.ProductFilterNavigator
import app.contact.ContactTopBar
import app.emptystate.EmptyState
import app.emptystate.EmptyScreen
import app.ui.indicator.f_2
import events.sendWithSetup
import kotlinx.coroutines.launch
import logging.Logger
import product.model.OrderItemWithoutReview
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import tracking.ReviewItemClickEvent as ItemClickEvent
import tracking.ScreenViewEvent
import uz.uzum.app.R

internal class FeedbackRequiredFragment : Fragment() {

    /**
     * The navigator is resolved once, on the first tap, from the Koin scope with scopeId as its
     * parameter.
     */
    private val reviewService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ProductFilterNavigator> { parametersOf(scopeId) }
    }

    /**
     * Both properties are kept in the fragment arguments, so they survive recreation; reading one
     * that was never set throws through throwMissingArgument.
     */
    internal var scopeId by StringArgumentDelegate()
    internal var reviewingOrderId by LongArgumentDelegate()

    /**
     * The view model is built on first access with both arguments, which happens in onCreateView.
     * The NONE mode does no locking, so that first access must not race across threads.
     */
    private val viewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<FeedbackRequiredViewModel> { parametersOf(reviewingOrderId, scopeId) }
    }

    private val router: DeepLinkOpener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // This runs each time the view is created, so coming back from the back stack sends
        // another screen-view event.
        viewModel.feedbackViewModel.sendWithSetup(ScreenViewEvent(1))
        setContent {
            renderState(
                viewModel.uiStateFlow.collectAsState().value
            )
        }
    }

    @Composable
    fun renderState(
        state: ReviewState,
    ) {
        // Other states draw nothing.
        when (state) {
            ReviewState.Idle -> ContactTopBar()
            is ReviewState.Success -> renderSuccess(state)
            else -> Unit
        }
    }

    @Composable
    fun renderSuccess(
        state: ReviewState.Success
    ) {
        when {
            // With no items left to review, the awaiting-feedback empty screen replaces the list.
            state.items.isEmpty() -> renderAwaitingFeedback()
            else -> InstallmentList(
                modifier =
                androidx.compose.foundation.layout.h_2.e(
                    Modifier.background(
                        colorResource(R.color.background_secondary),
                        RectangleShape
                    )
                )
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                items = state.items
            ) { item ->
                viewModel.feedbackViewModel.sendWithSetup(ItemClickEvent)
                // The tapped item's id, title, purchase millis, image URL and SKU are passed on;
                // the remaining positional arguments get fixed null, false, empty or zero values,
                // and openFrom marks the account section.
                reviewService.openFilter(
                    null,
                    false,
                    null,
                    "",
                    0.0,
                    order_id = item.id,
                    item_name = item.title,
                    "",
                    item_bought = item.boughtDateInMillis,
                    photo_2 = item.imageUrl,
                    0,
                    itemSkuId = item.skuId,
                    photos = arrayOf(),
                    resetStateAction = null,
                    openFrom = AccountSection.MY_REVIEWS
                )
            }
        }
    }

    @Composable
    fun renderAwaitingFeedback() {
        EmptyScreen(
            emptyScreen = EmptyState.AWAITING_FEEDBACK
        ) {
            // The empty screen's action opens the router with this context and a null second
            // argument.
            router.open(requireContext(), null)
        }
    }

    override fun onResume() {
        super.onResume()
        // The coroutine runs in viewModelScope, so it is not cancelled when the fragment pauses.
        // It only stops when the view model is cleared.
        viewModel.viewModelScope.launch {
            try {
                // -1 stands for no order under review
                val reviewingOrderItems = when (viewModel.orderId) {
                    -1L -> emptyList()
                    else -> viewModel.getReviewingOrderItems()
                }
                // Only the List type is checked here. If an element is not an
                // OrderItemWithoutReview, the error appears when filter reads its status, and the
                // catch below logs it.
                @Suppress("UNCHECKED_CAST")
                val items = viewModel.itemsWithoutReviewGateway.load() as List<OrderItemWithoutReview>
                // Only RECEIVED and COMPLETED items pass the filter. For example, statuses
                // RECEIVED, CANCELLED and COMPLETED give two UI items.
                f_2.F(
                    items.filter { item -> item.status == "RECEIVED" || item.status == "COMPLETED" }.map(viewModel::toOrderUiModel)
                )
                    .apply {
                        // Setting the state makes the collectAsState in onCreateView recompose
                        // with the new lists.
                        viewModel.uiState.value = ReviewState.Success(
                            this@apply,
                            reviewingOrderItems,
                        )
                        // The view model is told after the state is set, with the same two lists.
                        viewModel.onOrderItemsLoaded(this, reviewingOrderItems)
                    }
            } catch (e: Exception) {
                // On any failure the error is logged and the previous state stays on screen.
                Logger.e(e)
            }
        }
    }

    companion object
}
