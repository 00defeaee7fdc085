/*
 * Composable component contract whose Args hold a product id: Bind takes a ProductState, and
 * Render emits UI.
 */
package app.productactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ProductActions {
    data class Args(val productId: Int)

    @Composable
    fun Render(modifier: Modifier)

    fun Bind(state: ProductState)
}
