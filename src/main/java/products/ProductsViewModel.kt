package products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.category.ui.OfferDealsState
import app.screen.viewmodel.CompositionViewModel
import deals.Deal
import events.DealEvent
import kotlinx.coroutines.launch
import talnotia.compose.DealsSection

/**
 * The deals row of the category page (CategoryTitledFragment): the deals it is handed, drawn as
 * tabs by [DealsSection]; nothing is drawn until deals arrive. A deal whose countdown ran out
 * leaves the row.
 */
class ProductsViewModel(
    val params: Params,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<OfferDealsState, DealEvent>(dependencies) {

    /** The screen's scope, shared with its product list. */
    data class Params(val scopeId: String)

    private val deals = mutableStateOf<List<Deal>>(emptyList())

    init {
        scope.launch {
            eventsFlow.collect { event ->
                if (event is DealEvent.TimerFinished) {
                    deals.value = deals.value.filter { it.expiresAt != event.expiresAt }
                }
            }
        }
    }

    /** Shows [list] in the row (what the deals state of the category page hands on). */
    fun submitList(list: List<Deal>) {
        deals.value = list
    }

    @Composable
    override fun content(): OfferDealsState =
        if (deals.value.isEmpty()) OfferDealsState.LoadingState else OfferDealsState.Shown(deals.value)

    @Composable
    fun Content(modifier: Modifier) {
        DealsSection(state = viewState.value, onEvent = ::onEvent, modifier = modifier)
    }
}
