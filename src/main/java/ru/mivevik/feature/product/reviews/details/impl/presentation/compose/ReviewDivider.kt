package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

/**
 * The divider row that [DetailsComposables.itemSpacer] draws in the reviews details list (written from that caller:
 * a plain divider).
 */
@Composable
internal fun ReviewDivider() {
    Divider()
}
