/*
 * Binds a review as the first argument of a two-argument callback, so callers pass only the index.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import model.Review

class ReviewIndexedAction(
    private val content: (Review, Int) -> Unit,
    private val review: Review
) : (Int) -> Unit {
    override fun invoke(index: Int) = content(review, index)
}
