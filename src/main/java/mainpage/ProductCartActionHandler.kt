/*
 * Passes the quantity, price and product from a product callback straight to the view model's
 * trackImpression.
 */
package mainpage

import ru.mivevik.api.model.Product

class ProductCartActionHandler(val fragment: MainPageFragment) :
    (Product, Int, Long) -> Unit {
    override fun invoke(product: Product, quantity: Int, price: Long) {
        val vm = fragment.viewModel
        vm.analyticsEvents.trackImpression(quantity, price, product)
    }
}
