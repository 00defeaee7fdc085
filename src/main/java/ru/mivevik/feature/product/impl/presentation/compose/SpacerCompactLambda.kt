/*
 * Lazy-list item drawing the descriptionSpecific section with a top padding of 32.dp minus the
 * given spacing. It skips its group when the masked changed bits equal 16 and the composer is
 * skipping.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import app.product.screen.ProductViewState

internal class SpacerCompactLambda(private val productViewState: ProductViewState, private val spacing: Dp) : Lambda<Unit>(
    3
), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        fillMaxWidthItem: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 81) != 16 || !composer.skipping) {
            // For example, spacing 8.dp yields 24.dp; spacing above 32.dp makes the padding
            // negative, which Modifier.padding rejects.
            productViewState.descriptionSpecific.Content(
                modifier = Modifier.padding(top = 32.dp - spacing),
                composer = composer,
                flags = 70
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
