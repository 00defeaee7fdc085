/*
 * Contract for a reviews screen: a composable to draw it, plus handling of nullable events
 * together with visibility.
 */
package reviews.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import reviews.model.ReviewsEvent

interface ReviewsScreenListener {

    @Composable
    fun Content(modifier: Modifier)

    fun handleEvent(event: ReviewsEvent?, isVisible: Boolean)
}
