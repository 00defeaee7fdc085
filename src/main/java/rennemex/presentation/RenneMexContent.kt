/*
 * Renders recommendation containers into a lazy grid and forwards new data to the view model. For
 * each container it adds one item built from the container. It then either lets the list renderer
 * bind into the grid itself (vertical) or places the whole list inside a single grid item
 * (horizontal).
 */
package rennemex.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.unit.dp
import rennemex.data.ContainerAlignment
import rennemex.data.RecommendationsData
import ui.items.addItem
import ui.render.ContentRenderer
import sollano.WatchedItemBinder
import sollano.WatchedItemContent

internal class RenneMexContent(
    private val viewModel: RenneMexViewModel,
) : ContentRenderer {
    override fun render(
        scope: LazyGridScope,
        modifier: PaddingValues,
    ) {
        // Reads a state snapshot when render is called; later changes appear only on the next
        // render.
        val viewState = viewModel.viewState.value
        viewState.containers.forEach { container ->
            addItem(scope, WatchedItemBinder(container, modifier))
            with(container) {
                when (alignment) {
                    // Vertical lists get the grid scope directly, with fixed 16dp start and end
                    // padding instead of the caller's padding.
                    ContainerAlignment.VERTICAL -> list.bindHeader(scope, PaddingValues(start = 16.dp, end = 16.dp))
                    ContainerAlignment.HORIZONTAL -> addItem(scope, WatchedItemContent(list))
                }
            }
        }
    }

    /**
     * Wraps the data in UpdateData and passes it to onEvent; LoadContainers is what reacts to
     * UpdateData from eventsFlow.
     */
    override fun bind(data: RecommendationsData?) {
        viewModel.onEvent(RecommendationsAction.UpdateData(data))
    }
}
