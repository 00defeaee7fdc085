/*
 * Declares a cart's callbacks: a composable product action, reading the selected-SKU state,
 * refreshing, and marking a selector item selected or not.
 */
package app.cart6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import productsku.SolroZaData
import productsku.SelectedSku

interface CartCallbacks {

    data class Args(
        val productId: Int,
        val skuGroupId: Int?
    )

    @Composable
    fun onProductAction(modifier: Modifier)

    fun getCartState(): SelectedSku
    fun onRefresh()

    fun setItemSelected(selectorData: SolroZaData, selected: Boolean)
}
