/*
 * One-shot layout listener: after the next global layout it updates the SKU view states for its
 * position, then unregisters itself from the characteristics list.
 */
package app.productcard2

import android.view.ViewTreeObserver

internal class CharacteristicsLayoutListener(
    private val fragment: ProductCardFragment,
    private val position: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.viewModel.skuHandler.updateViewStates(position)
        fragment.characteristicsRecycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
