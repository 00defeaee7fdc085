/*
 * Backs the details screen. It builds the view state directly from the screen arguments and a
 * feature gate. It also collects UI events in its scope: Idle calls the injected close callback,
 * and Viewed with a section type sends a product-details analytics event tagged with the product
 * id.
 */
package product.description.details

import androidx.compose.runtime.Composable
import app.analytics.events.ProductDetailsEvent
import app.analytics.events.ScreenEvents
import app.auth.bridge.VoidAction
import app.feature.flags.FeatureGate
import app.screen.viewmodel.CompositionViewModel
import events.sendWithBuilder
import kotlinx.coroutines.launch

class ProductDescriptionDetailsViewModel(
    private val onClose: VoidAction,
    private val repository: ScreenEvents,
    private val args: ProductDescriptionDetailsScreen.Args,
    private val userSession: FeatureGate,
    dependencies: CompositionViewModel.Dependencies
) : CompositionViewModel<ProductDescriptionDetailsViewState, ProductDescriptionEvent>(
    dependencies = dependencies
) {

    init {
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    ProductDescriptionEvent.Idle -> onClose()
                    is ProductDescriptionEvent.Viewed -> event.type?.let {
                        repository.tracker.sendWithBuilder(ProductDetailsEvent(type = it, productId = args.productId))
                    }
                }
            }
        }
    }

    @Composable
    override fun content() = ProductDescriptionDetailsViewState(
        title = args.title,
        details = args.details,
        isNavBarHidden = userSession.isOrderNewPdpEnabled()
    )
}
