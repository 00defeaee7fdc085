/*
 * Lazy-list item that draws the header section against the given lazy state. It skips its group
 * when nothing changed and the composer allows skipping.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import e0.w0_2
import kotlin.jvm.internal.Lambda
import app.product.screen.ProductViewState

internal class PriveTraLambda(
    private val productViewState: ProductViewState,
    private val lazyState: w0_2,
    private val flags: Int
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        fillMaxWidthItem: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 81) != 16 || !composer.skipping) {
            // Bits 4 to 6 of flags move down to bits 1 to 3, then bit 6 is added; for example,
            // flags 48 gives (6 and 14) or 64 = 70.
            productViewState.header.Content(
                lazyState,
                composer = composer,
                flags = (flags shr 3 and 14) or 64
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
