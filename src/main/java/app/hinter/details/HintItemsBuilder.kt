package app.hinter.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import at.d_2
import product.hinter.details.HinterDetailsEvent
import product.hinter.details.HinterDetailsViewState

internal class HintItemsBuilder(
    private val items: List<String>,
    private val state: HinterDetailsViewState,
    private val onSelect: (HinterDetailsEvent) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must be inside items, or this throws IndexOutOfBoundsException.
        val hintText = items[index]
        // Every item but the last (index d_2.M(state.variants)) draws its divider. A click selects
        // it by its list index.
        VariantItem(
            text = hintText,
            showDivider = index != d_2.M(state.variants),
            checked = state.selectedVariantIndex == index,
            onClick = { onSelect(HinterDetailsEvent.VariantSelected(index)) }
        )
    }
}
