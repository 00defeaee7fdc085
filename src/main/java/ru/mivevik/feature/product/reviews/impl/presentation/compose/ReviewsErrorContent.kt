/*
 * Forwards the count and click callback to ReviewsTitle, swapping their order.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import androidx.compose.runtime.Composable

@Composable
fun ReviewsErrorContent(
    onBottomLineClick: () -> Unit,
    count: Int
) {
    ReviewsTitle(count, onBottomLineClick)
}
