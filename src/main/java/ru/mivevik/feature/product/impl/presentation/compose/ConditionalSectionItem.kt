/*
 * Returns a composable section for any receiver scope that picks one of two view-state blocks by
 * the expanded flag.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.screen.ProductViewState

// Shows the reviews block when expanded, otherwise the shop block.
internal fun <Scope> conditionalSectionItem(
    expanded: Boolean,
    content: ProductViewState,
): @Composable Scope.() -> Unit = {
    if (expanded) {
        // Both branches apply the same 32 dp top padding, so only the block changes when expanded
        // flips.
        content.reviews.Content(modifier = Modifier.padding(top = 32.dp))
    } else {
        content.shop.Content(modifier = Modifier.padding(top = 32.dp))
    }
}
