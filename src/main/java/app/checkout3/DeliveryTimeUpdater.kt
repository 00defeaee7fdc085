/*
 * Sets the courier delivery time text when a non-empty shipment list arrives.
 */
package app.checkout3

/** Ставит текст времени доставки, если список не пуст. */
internal class DeliveryTimeUpdater(private val fragment: CheckoutFragment) : Function1<List<Any?>?, Unit> {
    override fun invoke(shipments: List<Any?>?) {
        // Null or empty input leaves the old text. The list's contents are never read.
        if (shipments.isNullOrEmpty().not()) {
            fragment.binding.courierDeliveryType.setDeliveryTimeText(
                fragment.viewModel.getDeliveryTimeText(0, false)
            )
        }
    }
}
