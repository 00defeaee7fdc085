/*
 * View model that holds the recommendation containers shown by RenneMexContent. It keeps them in
 * Compose state and exposes them as the view state through content. When created, it launches
 * LoadContainers in its scope so that incoming actions keep that state updated.
 */
package rennemex.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.listing.presentation.ListingRenderer
import app.screen.viewmodel.CompositionViewModel
import kotlinx.coroutines.launch
import product.card2.ProductListType2
import product.recommendation.ProductRecommendationContainer
import rennemex.factory.ListingRendererFactory

internal class RenneMexViewModel(
    containerFactory: ListingRendererFactory,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<RenneMexViewState, RecommendationsAction>(dependencies) {

    /**
     * Kept as a plain function type so that LoadContainers can ask for a renderer by list type.
     */
    val containerFactory: (ProductListType2) -> ListingRenderer = containerFactory

    val state = mutableStateOf<List<ProductRecommendationContainer>>(listOf())

    @Composable
    override fun content() = RenneMexViewState(containers = state.value)

    init {
        // Collection starts at construction, inside the base class scope, before any render
        // happens.
        scope.launch {
            LoadContainers(this@RenneMexViewModel).run()
        }
    }
}
