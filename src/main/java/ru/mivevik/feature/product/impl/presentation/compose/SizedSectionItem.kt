/*
 * Returns a composable section for any receiver scope that calls onProductAction on the view
 * state's zenbeTec element, with a top padding the caller chooses instead of a fixed one.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.product.screen.ProductViewState

internal fun <Scope> sizedSectionItem(
    content: ProductViewState,
    topPadding: Dp,
): @Composable Scope.() -> Unit = {
    content.zenbeTec.onProductAction(
        modifier = Modifier.padding(top = topPadding),
    )
}
