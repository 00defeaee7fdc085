/*
 * Holds the arguments of one ReviewItem call: a ProductReview, the loading flag, three optional
 * callbacks, page-request and item-click handlers, the modifier, the header flag and the masks.
 * Invoking it replays that call.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import product.review.ProductReview

class ReviewDetailsContentLambda(
    val details: ProductReview,
    val isLoading: Boolean,
    val onHelpful: (() -> Unit)?,
    val onReport: (() -> Unit)?,
    val onReply: (() -> Unit)?,
    val onPageRequest: (Int) -> Unit,
    val modifier: Modifier,
    val onItemClick: (Int) -> Unit,
    val showHeader: Boolean,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Arguments keep constructor order, with the composer inserted after showHeader. Null
        // callbacks are passed through unchanged.
        ReviewItem(details, isLoading, onHelpful, onReport, onReply, onPageRequest, modifier, onItemClick, showHeader, composer, updateChangedFlags(changed or 1), defaults)
    }
}
