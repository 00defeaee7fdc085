/*
 * Draws the presenter's link list in Compose and feeds product state into it. Bind sends an Update
 * event, the presenter stores the state, and Render reads the presenter's viewState to draw one
 * clickable column per item. A tap is sent back as a Click event, so the presenter does all the
 * handling.
 */
package motivationui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productactions.ProductActions
import app.productactions.ProductState

/**
 * ProductActions over the presenter: one row a related link (title, then its subtitle when it has
 * one); nothing is drawn while there are none.
 */
class MotivationController(
    private val presenter: MotivationPresenter,
) : ProductActions {

    @Composable
    override fun Render(modifier: Modifier) {
        val items = presenter.viewState.value.items
        // Returning before the outer Column means an empty list takes up no layout space.
        if (items.isEmpty()) return
        Column(modifier = modifier.fillMaxWidth()) {
            for (item in items) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { presenter.onEvent(MotivationPresenter.Event.Click(item)) }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Text(text = item.title)
                    item.subtitle?.let { Text(text = it) }
                }
            }
        }
    }

    override fun Bind(state: ProductState) {
        presenter.onEvent(MotivationPresenter.Event.Update(state))
    }
}
