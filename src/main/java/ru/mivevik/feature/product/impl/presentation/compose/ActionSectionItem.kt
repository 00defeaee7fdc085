/*
 * Returns a composable section, usable in any receiver scope, that renders the view state's hinter
 * unmodified.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.screen.ProductViewState

internal fun <Scope> actionSectionItem(
    content: ProductViewState,
): @Composable Scope.() -> Unit = {
    content.hinter.Content(
        modifier = Modifier,
    )
}
