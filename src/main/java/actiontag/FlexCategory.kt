package actiontag

import actiontag.event.CategoryEvent
import actiontag.model.CategoryState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import solvorio.ui.SolvoRioTag

/**
 * Each click lambda is remembered per onEvent, so a stable onEvent keeps the same lambda across
 * recompositions.
 */
@Composable
internal fun CategoryStrip(
    state: CategoryState.Content,
    onEvent: (CategoryEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    ActionTagSection(
        expansion = state.expansion,
        expanded = state.expanded,
        onEvent = onEvent,
        modifier = modifier,
        horizontalSpacing = 8.dp,
        verticalSpacing = 8.dp,
        content = {
            state.tags.forEach { item ->
                SolvoRioTag(
                    category = item,
                    onClick = remember(onEvent) {
                        { solvoRio -> onEvent(CategoryEvent.Clicked(solvoRio)) }
                    },
                )
            }
        }
    )
}

@Composable
fun CategoryStateContent(
    viewState: CategoryState,
    onEvent: (CategoryEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    when (viewState) {
        is CategoryState.Content -> CategoryStrip(viewState, onEvent, modifier)
        // The empty state emits nothing at all, so the modifier is not applied and the section
        // takes no space.
        CategoryState.Empty -> Unit
    }
}
