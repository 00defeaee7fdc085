/*
 * Composable grid cell that renders the heading of a watched-items section from a
 * ProductRecommendationContainer.
 */
package sollano

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import product.recommendation.ProductRecommendationContainer
import uz.uzum.app.R

class WatchedItemBinder(
    private val viewModel: ProductRecommendationContainer,
    private val modifier: PaddingValues,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        with(scope) {

            val orientation = viewModel.alignment
            // A null title falls back to the localized you_watched string, so the heading text is
            // never null.
            val text = viewModel.title ?: stringResource(R.string.you_watched)

            // Only the top value of this padding is used, because renderWatchedText fixes start
            // and end at 16dp.
            WatchedTextComponents.renderWatchedText(
                orientation = orientation,
                text = text,
                padding = modifier,
            )
        }
    }
}
