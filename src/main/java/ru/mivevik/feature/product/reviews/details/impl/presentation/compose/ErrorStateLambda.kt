/*
 * Replays a TextActionButton call from two resource ids, a captured change mask and a retry
 * callback.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ErrorStateLambda(
    val titleRes: Int,
    val messageRes: Int,
    val changed: Int,
    val onRetry: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Here the updated mask comes before the composer and onRetry comes last, matching this
        // callee's parameter order.
        TextActionButton(titleRes, messageRes, updateChangedFlags(changed or 1), composer, onRetry)
    }
}
