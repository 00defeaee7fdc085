/*
 * Turns an Int callback into a no-argument action that passes the bound review's feedbackId, not a
 * list position.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import model.Review

class ReviewPositionAction(
    private val onSelect: (Int) -> Unit,
    private val review: Review
) : () -> Unit {
    override fun invoke() = onSelect(review.feedbackId)
}
