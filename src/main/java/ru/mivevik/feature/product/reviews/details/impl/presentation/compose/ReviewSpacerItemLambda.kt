/*
 * Lazy item content shown first in the list when isNewReviews is set. Unless the composer can
 * skip, it renders state.headerContent. Despite the class name, it draws the state's header
 * content rather than an empty gap.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.mivevik.feature.product.reviews.details.impl.presentation.ProductReviewsDetailsViewState

class ReviewSpacerItemLambda(val state: ProductReviewsDetailsViewState) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged and skipping is allowed
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The Modifier comes from f_2.h with arguments 0 and 16, and a fixed mask of 70 is
            // passed instead of the incoming changed value.
            state.headerContent.Content(f_2.h(Modifier, 0.0f, 16f, 1), composer, 70)
        }
    }
}
