/*
 * Forwards a review, its compact flag and two callbacks to ReviewContent and takes no modifier.
 * onClick fills the last callback slot.
 */
package ru.mivevik.feature.product.reviews.impl.presentation.compose

import androidx.compose.runtime.Composable
import model.Review

@Composable
fun ReviewCardWithoutModifier(
    review: Review,
    isCompact: Boolean,
    onSelect: (Int) -> Unit,
    onClick: () -> Unit
) {
    ReviewContent(review, isCompact, onSelect, onClick)
}
