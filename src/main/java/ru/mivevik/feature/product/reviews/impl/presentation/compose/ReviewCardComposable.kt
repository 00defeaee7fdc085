/*
 * Forwards a review, its compact flag and both callbacks to ReviewContent, unchanged and in the
 * same order.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import androidx.compose.runtime.Composable
import model.Review

@Composable
fun ReviewCardComposable(
    review: Review,
    isCompact: Boolean,
    onSelect: (Int) -> Unit,
    onLoadMore: () -> Unit
) {
    ReviewContent(review, isCompact, onSelect, onLoadMore)
}
