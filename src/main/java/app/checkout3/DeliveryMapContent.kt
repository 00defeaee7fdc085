package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import delivery.method.DeliveryType
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint

@Composable
internal fun DeliveryMapContent(
    hasPostamat: Boolean,
    deliveryPoints: State<List<DeliveryPoint>?>,
    addressState: State<CheckoutState?>,
    viewModel: CheckoutFragment,
) {
    val points = deliveryPoints.value
    // A null point list counts as having no postamat point.
    val hasPostamatPoint = points?.any { it.type == DeliveryType.POSTAMAT } ?: false
    // With null state, the address, worktime and delivery type passed on are all null.
    val state = addressState.value

    DeliveryPointBlock(
        hasPostamat = hasPostamat,
        hasPostamatPoint = hasPostamatPoint,
        address = state?.currentDeliveryAddress,
        worktime = state?.pickPointWorktime,
        deliveryType = state?.deliveryType,
        onReset = DeliveryPointResetAction(viewModel),
        onClick = DeliveryPointClickAction(viewModel),
    )
}
