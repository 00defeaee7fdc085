/*
 * Builds the review-details lazy list from the view state. When isNewReviews is set, a header item
 * comes first. Each non-hidden review then adds its own item, one item per reply, and a divider
 * where applicable. A non-empty list ends with a load-more item and, while loading, a spacer.
 * Every item goes through k1_2.b, with content wrapped by b_2.c under a fixed integer key.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.foundation.lazy.LazyListScope
import app.layout.k1_2
import ru.mivevik.feature.product.reviews.details.impl.presentation.ProductReviewsDetailsViewState
import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent
import z0.b_2

class ReviewDetailsLazyListBuilder(
    val state: ProductReviewsDetailsViewState,
    val onAction: (
        ReviewsDetailsEvent
    ) -> Unit,
    val changed: Int
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // isNewReviews also decides whether dividers are placed between reviews further down.
        if (state.isNewReviews) {
            k1_2.b(lazyColumn, null, b_2.c(902632740, ReviewSpacerItemLambda(state), true), 3)
        }

        val reviews = state.reviews

        // A hidden review adds nothing, neither its replies nor its divider. It still counts in
        // index.
        state.reviews.forEachIndexed { index, productReview ->
            if (!productReview.isHidden) {
                k1_2.b(
                    lazyColumn,
                    null,
                    b_2.c(
                        81688892,
                        ReviewsSheetContent(
                            uiState = state,
                            state = productReview,
                            onEvent = onAction
                        ),
                        true
                    ),
                    3
                )

                if (productReview.replies.isNotEmpty()) {
                    productReview.replies.forEach { reply ->
                        k1_2.b(
                            lazyColumn,
                            null,
                            b_2.c(
                                1153180343,
                                ReviewsPaddedContent(
                                    uiState = state,
                                    state = reply,
                                    onEvent = onAction
                                ),
                                true
                            ),
                            3
                        )
                    }
                }

                // index counts hidden reviews too. For example, with three reviews where the third
                // is hidden, dividers follow the first and second reviews.
                if (state.isNewReviews && (index != reviews.lastIndex)) {
                    k1_2.b(lazyColumn, null, DetailsComposables.itemDivider, 3)
                }
            }
        }

        // This check uses the full list, so the load-more item is added even if every review is
        // hidden.
        if (reviews.isNotEmpty()) {
            k1_2.b(lazyColumn, null, b_2.c(603736795, LoadMoreItemLambda(changed, onAction), true), 3)
            // The trailing spacer is present only while isLoadingMore is true.
            if (state.isLoadingMore) {
                k1_2.b(lazyColumn, null, DetailsComposables.itemSpacer, 3)
            }
        }
    }
}
