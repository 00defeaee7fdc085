/*
 * Forwards all six arguments to ReviewCard, including the caller's modifier, unchanged and in the
 * same order. It adds no state or logic of its own.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.Review

@Composable
fun ReviewCardWithModifier(
    review: Review,
    isCompact: Boolean,
    onClick: () -> Unit,
    onSelect: (Int) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier
) {
    ReviewCard(review, isCompact, onClick, onSelect, onLoadMore, modifier)
}
