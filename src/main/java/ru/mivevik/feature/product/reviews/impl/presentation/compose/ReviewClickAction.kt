/*
 * Binds a review to a (Review) -> Unit callback, giving a no-argument click action.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import model.Review

class ReviewClickAction(
    private val onClick: (Review) -> Unit,
    private val review: Review
) : () -> Unit {
    override fun invoke() = onClick(review)
}
