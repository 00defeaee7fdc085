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

    // A chosen point shows its address and hours; without one the hint names postamats when
    // the city has any. The map button's view is logged from the view model's map state.
    DeliveryPointSection(
        isPickUp = state?.deliveryPointName != null,
        showPostamat = hasPostamat || hasPostamatPoint,
        address = state?.deliveryPointName,
        title = state?.deliveryPointWorkingHours,
        deliveryType = state?.deliveryType,
        onSelectClick = { viewModel.openDeliveryMap() },
        openMapShown = {},
    )
}
