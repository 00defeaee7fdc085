/*
 * Supplies the trailing lazy-list item content that asks for more reviews. Outside the skip path,
 * it remembers a LoadMoreSuspendLambda keyed on onAction. It then hands that block, with the key
 * "loadMore", to x0_2.d.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import ru.mivevik.feature.product.reviews.details.impl.presentation.ReviewsDetailsEvent
import s0.x0_2

class LoadMoreItemLambda(parentChanged: Int, val onAction: (ReviewsDetailsEvent) -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged and skipping is allowed
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Remembered effect block, recreated only when the callback changes
            composer.startReplaceableGroup(1157296644)
            val action = onAction
            // changed() compares onAction with the value stored at the previous composition and
            // records the new one. It must therefore run before rememberedValue, or the slots
            // would be read out of order.
            val invalid = composer.changed(action)
            var block = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on the first composition. That case
            // and a new callback both build a fresh block.
            if (invalid || block == Composer.Empty) {
                block = LoadMoreSuspendLambda(action)
                composer.updateRememberedValue(block)
            }
            composer.endReplaceableGroup()
            // The remembered value written in this group is only ever a LoadMoreSuspendLambda,
            // which is why the cast holds.
            @Suppress("UNCHECKED_CAST")
            x0_2.d("loadMore", block as suspend CoroutineScope.() -> Unit, composer)
        }
    }
}
