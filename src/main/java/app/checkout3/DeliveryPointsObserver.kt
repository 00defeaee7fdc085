/*
 * Applies a freshly loaded delivery-point list to the checkout screen. The titles change when any
 * point is a postamat. A point matching the saved delivery id is applied and logged as
 * auto-filled. Oversize orders get switchDeliveryType(false) last, which overrides the earlier
 * switches.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import delivery.method.DeliveryType
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint
import uz.uzum.app.R

internal class DeliveryPointsObserver(private val fragment: CheckoutFragment) : Function1<List<DeliveryPoint>, Unit> {
    override fun invoke(deliveryPoints: List<DeliveryPoint>) {
        val hasPostamat = deliveryPoints.any { it.type == DeliveryType.POSTAMAT }
        fragment.binding.manualDeliveryType.binding.manualPickupTitle.setText(
            if (hasPostamat) R.string.pickup_point_and_postamats else R.string.ke_pvz
        )
        fragment.binding.deliveryPointTitle.setText(
            if (hasPostamat) R.string.choose_postamat else R.string.choose_pvz
        )
        // When courier is not selected, the switch happens here. When courier is selected, it
        // happens below only if a saved point matches.
        if (fragment.viewModel.isCourierSelected.not()) {
            fragment.switchDeliveryType(true)
        }
        // Если после загрузки ПВЗ появились, посмотрим они самые или нет
        val deliveryPoint = deliveryPoints.firstOrNull {
            // The first point with the saved deliveryPointId wins, and an empty list yields null.
            it.id == fragment.viewModel.state.deliveryDto?.deliveryPointId
        }
        if (deliveryPoint != null) {
            if (fragment.viewModel.isCourierSelected) {
                fragment.switchDeliveryType(true)
            }
            fragment.applyDeliveryPoint(deliveryPoint, true)
            fragment.checkoutLogger.logger.logCheckoutEvent(
                EventTypes.INPUT_AUTO_FILLED,
                CheckoutWidgetName.DELIVERY_TYPE_DP
            )
            // Оу, неплохо, можно поставить поинт
        }
        // Runs after any matched point is applied, so an oversize order always ends on
        // switchDeliveryType(false).
        if (fragment.isOversizeOrder) fragment.switchDeliveryType(false)
    }
}
