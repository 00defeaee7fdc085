/*
 * Collects the view model's event flow and turns each UpdateData action into recommendation
 * containers, which it writes to the view model's state. run suspends for as long as the flow
 * keeps emitting, which is why the view model launches it in its own scope.
 */
package rennemex.presentation

import kotlinx.coroutines.flow.FlowCollector
import product.recommendation.ProductRecommendationContainer

internal class LoadContainers(
    private val viewModel: RenneMexViewModel,
) {
    suspend fun run() {
        viewModel.eventsFlow.collect(ContainersCollector(viewModel))
    }

    internal class ContainersCollector(
        private val viewModel: RenneMexViewModel,
    ) : FlowCollector<RecommendationsAction> {
        override suspend fun emit(value: RecommendationsAction) {
            when (value) {
                is RecommendationsAction.UpdateData -> {
                    // Each entry gets a new renderer from the factory for its type, filled with
                    // that entry's items. If data or its list is null, the result is an empty
                    // list.
                    val containers = value.data?.list?.map {
                        val listing = viewModel.containerFactory(it.type)
                        listing.setItems(it.items)
                        ProductRecommendationContainer(
                            title = it.title,
                            alignment = it.alignment,
                            list = listing,
                        )
                    } ?: listOf()
                    // Replaces the whole list rather than merging, so the latest update decides
                    // what is shown.
                    viewModel.state.value = containers
                }
            }
        }
    }
}
