/*
 * Draws the free-text variant field as a lazy-list item tied to the slot at index
 * d_2.M(state.variants). The field is enabled only while that slot is selected. A click sends
 * VariantSelected for it, and each edit sends OwnVariantTextUpdated with the new text.
 */
package app.hinter.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import at.d_2
import product.hinter.details.HinterDetailsEvent
import product.hinter.details.HinterDetailsViewState

/**
 * Despite its name, modifier is a FocusRequester attached to the field, so the caller can move
 * focus into it.
 */
internal class HintRow(
    val state: HinterDetailsViewState,
    val modifier: FocusRequester,
    private val onTextChange: (HinterDetailsEvent) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        val ownText = state.ownVariantText
        val lastIndex = d_2.M(state.variants)
        val isSelected = state.selectedVariantIndex == lastIndex
        HinterTextField(
            modifier = Modifier.focusRequester(modifier),
            text = ownText,
            onClick = { onTextChange(HinterDetailsEvent.VariantSelected(d_2.M(state.variants))) },
            onTextChange = { onTextChange(HinterDetailsEvent.OwnVariantTextUpdated(it)) },
            enabled = isSelected,
        )
    }
}
