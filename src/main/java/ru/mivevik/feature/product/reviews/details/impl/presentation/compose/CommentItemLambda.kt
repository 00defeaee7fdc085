/*
 * Holds the arguments of one ShopInfoItem call: a modifier, a reply, an optional click callback
 * and the change and default masks. Invoking it with a composer replays that call.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import product.review.ProductReviewReply

class CommentItemLambda(
    val modifier: Modifier,
    val comment: ProductReviewReply,
    val onClick: (() -> Unit)?,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Bit 0 is forced on before the mask is passed to updateChangedFlags. For example, a
        // stored changed of 4 is passed on as 5.
        ShopInfoItem(modifier, comment, onClick, composer, updateChangedFlags(changed or 1), defaults)
    }
}
