/*
 * Exposes the shop view model as a Container: Content draws ShopScreen from the current view state
 * and forwards its events, and dispatch feeds new data in as an UpdateData event.
 */
package productshop.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import product.shop.ProductShopData
import productshop.api.Container
import shop.ui.ShopScreen

internal class ProductShopScreen(
    private val viewModel: ProductShopViewModel
) : Container {

    @Composable
    override fun Content(modifier: Modifier) {
        ShopScreen(
            viewState = viewModel.viewState.value,
            onEvent = { viewModel.onEvent(it) },
            modifier = modifier
        )
    }

    override fun dispatch(data: ProductShopData?) {
        viewModel.onEvent(ProductShopEvent.UpdateData(data))
    }
}
