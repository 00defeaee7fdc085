/*
 * Returns a composable section for any receiver scope that draws the view state's short info
 * through Render, 8 dp below whatever precedes it.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.screen.ProductViewState

internal fun <Scope> paddedSectionItem(
    content: ProductViewState,
): @Composable Scope.() -> Unit = {
    content.shortInfo.Render(modifier = Modifier.padding(top = 8.dp))
}
