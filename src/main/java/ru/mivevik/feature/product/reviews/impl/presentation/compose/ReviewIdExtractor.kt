package ru.mivevik.feature.product.reviews.impl.presentation.compose

import model.Review

object ReviewIdExtractor : (Int, Review) -> Int {
    /**
     * The index is ignored; the result depends only on the review's id.
     */
    override fun invoke(index: Int, review: Review): Int = review.feedbackId
}
