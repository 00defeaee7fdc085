/*
 * Renders a content category state as a wrapping strip of tags inside an action tag section, and
 * renders nothing for the empty state. Every tag click is forwarded to the caller as a selection
 * event.
 */
package actiontag

import actiontag.model.CategoryState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cs0.ActionTagEvent
import solvorio.ui.SolvoRioTag

@Composable
internal fun CategoryStrip(
    state: CategoryState.Content,
    onEvent: (ActionTagEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    ActionTagSection(
        flexBoxState = state.expansion,
        showReset = state.expanded,
        onEvent = onEvent,
        modifier = modifier,
        itemSpacing = 8.dp,
        lineSpacing = 8.dp,
        content = {
            state.tags.forEach { item ->
                SolvoRioTag(
                    tag = item,
                    onTagClicked = remember(onEvent) {
                        { solvoRio -> onEvent(ActionTagEvent.Select(solvoRio)) }
                    },
                )
            }
        }
    )
}

@Composable
fun CategoryStateContent(
    viewState: CategoryState,
    onEvent: (ActionTagEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The when is exhaustive over the two states, so a new CategoryState subtype will not compile
    // until it is handled here.
    when (viewState) {
        is CategoryState.Content -> CategoryStrip(viewState, onEvent, modifier)
        CategoryState.Empty -> Unit
    }
}
