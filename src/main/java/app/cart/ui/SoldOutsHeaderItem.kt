/*
 * A lazy list item that draws the delivery status bar from the view state's header state.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.presentation.CartNewViewState

class SoldOutsHeaderItem(private val content: CartNewViewState) {
    @Composable
    fun LazyItemScope.invoke() {
        DeliveryStatusBar(status = content.headerState)
    }
}
