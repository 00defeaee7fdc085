/*
 * Holds the arguments of one ReviewsTitleRow call: the visibility flag, the back and filter
 * callbacks, the modifier and the masks. Invoking it replays that call.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ReviewDetailsToolbarLambda(
    val isVisible: Boolean,
    val onBack: () -> Unit,
    val onFilter: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // The composer goes after modifier, and the stored mask is passed with bit 0 set.
        ReviewsTitleRow(isVisible, onBack, onFilter, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
