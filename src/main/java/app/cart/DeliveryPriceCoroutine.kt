/*
 * Collects the view model's delivery price flow and copies each emitted pair into the cart header
 * binding, one field for the pick point price and one for the courier price. Each emission
 * overwrites both fields, so the header shows the latest values.
 */
package app.cart

import app.cart.interactor.GetMinimalDeliveryPrices
import util.collectFlow

class DeliveryPriceCoroutine(private val fragment: CartFragment) {
    
    
    @Throws(Throwable::class) suspend operator fun invoke(){ 
        // A new inner instance is created on each call, and its invoke is passed as the callback
        // for every emitted value.
        fragment.viewModel.deliveryPriceFlow.collectFlow(DeliveryPriceUpdateCoroutine()::invoke)
    }
    


    inner class DeliveryPriceUpdateCoroutine(
        private val fragment: CartFragment = this@DeliveryPriceCoroutine.fragment
    ) {
        
        suspend operator fun invoke(result: GetMinimalDeliveryPrices.MinimalDeliveryPrice) = doInBackground(result)

        @Throws(Throwable::class)
        private fun doInBackground(result: GetMinimalDeliveryPrices.MinimalDeliveryPrice) {
            fragment.binding.cartWith.headerPrice.minimalPickPointDeliveryPrice = result.pickPoint
            fragment.binding.cartWith.headerPrice.minimalCourierDeliveryPrice = result.courier
        }
    }

}
