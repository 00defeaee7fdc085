/*
 * Holds the arguments of one ReviewDetailsList call: the view state, the event callback, the
 * modifier and the masks. Invoking it with a composer replays that call.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.mivevik.feature.product.reviews.details.impl.presentation.ProductReviewsDetailsViewState
import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent

class ReviewDetailsListLambda(val state: ProductReviewsDetailsViewState, val onAction: (ReviewsDetailsEvent) -> Unit, val modifier: Modifier, val changed: Int, val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set on the stored mask before updateChangedFlags; a stored 0 becomes 1.
        ReviewDetailsList(state, onAction, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
