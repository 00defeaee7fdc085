/*
 * Immutable snapshot of the containers the screen renders, built by RenneMexViewModel.content from
 * its state.
 */
package rennemex.presentation

import product.recommendation.ProductRecommendationContainer

data class RenneMexViewState(
    val containers: List<ProductRecommendationContainer>,
)
