/*
 * Lazy-list item drawing the price section with a plain Modifier and no extra padding. It skips
 * its group only when the masked changed bits equal 16 and the composer is skipping.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.product.screen.ProductViewState

internal class ProductRatingLambda(
    private val productViewState: ProductViewState
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        fillMaxWidthItem: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // For example, changed 16 can skip, while 17 masks to 17 and always draws.
        if ((changed and 81) != 16 || !composer.skipping) {
            productViewState.price.Content(
                modifier = Modifier,
                composer = composer,
                flags = 70
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
