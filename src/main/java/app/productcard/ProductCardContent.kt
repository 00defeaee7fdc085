/*
 * Stores the arguments of one ProductCardItem call so the card can be drawn again later with only
 * a composer.
 */
package app.productcard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ef.ComposeHelper
import product.card2.ProductCardState

class ProductCardContent(
    private val card: ProductCardState,
    private val width: Dp,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit,
    private val validator: (Boolean) -> Boolean,
    private val modifier: Modifier?,
    private val changedBits: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is set on the stored changed flags before ComposeHelper adjusts them. The changed
        // value passed to invoke is not used.
        ProductCardItem(card, width, onClick, onLongClick, onDismiss, onRetry, validator, modifier, composer, ComposeHelper.updateChangedFlags(changedBits or 1), defaultBits)
    }
}
