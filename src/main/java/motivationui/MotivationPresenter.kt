/*
 * Keeps the latest product state in a Compose state holder and turns it into the view state in
 * content. A single coroutine on scope collects eventsFlow in order. Update replaces the stored
 * state. Click first sends a LinkClicked event with the item's title and the product id, then
 * opens the item's link, parsed as a Uri, through the deep-link handler.
 */
package motivationui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.analytics.buttons.ButtonEvents
import app.productactions.ProductActions
import app.productactions.ProductState
import product.related.ProductRelatedData
import app.screen.viewmodel.CompositionViewModel
import di.navigation.DeepLinkHandler
import events.sendWithBuilder
import kotlinx.coroutines.launch

/**
 * The related-links section of the product page: shows the links the page's data brings and opens
 * a clicked one through the deep-link handler, reporting the click.
 */
class MotivationPresenter(
    private val deepLinkHandler: DeepLinkHandler,
    private val buttonEvents: ButtonEvents,
    private val args: ProductActions.Args,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<MotivationPresenter.State, MotivationPresenter.Event>(dependencies) {

    data class State(val items: List<ProductRelatedData.Item>)

    sealed interface Event {
        data class Update(val data: ProductState) : Event
        data class Click(val item: ProductRelatedData.Item) : Event
    }

    /**
     * This is null until the first Update arrives; until then content yields an empty item list.
     */
    private val data = mutableStateOf<ProductState?>(null)

    init {
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    is Event.Update -> data.value = event.data
                    is Event.Click -> {
                        buttonEvents.tracker.sendWithBuilder(ButtonEvents.LinkClicked(event.item.title, args.productId))
                        deepLinkHandler.openUri(Uri.parse(event.item.link))
                    }
                }
            }
        }
    }

    @Composable
    override fun content(): State = State(data.value?.items.orEmpty())
}
