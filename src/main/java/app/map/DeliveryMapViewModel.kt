/*
 * Keeps the delivery map screen state in internal MutableStateFlows, each exposed as a read-only
 * flow, and reads the SKU list, preselected point id and picking flag from SavedStateHandle.
 * Selecting a point stores it and moves selectionInProgress from false back to true after a short
 * delay; closing clears both. One-off events travel through a buffered channel.
 */
package app.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.DeliveryAnalytics
import app.map.data.DeliveryMapRepository
import app.map.domain.MapInteractor
import app.experiment.base.DependencyContainer
import util.trackEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.permission.state.PermissionCheck
import app.permission.state.PermissionStateSetter
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint
import ru.mivevik.feature.delivery.map.domain.model.Sku
import pickup.points.CombinedSelectionPickupPoint
import pickup.points.NearestPickUpPoint
import permission.analytics.PermissionEventTracker

class DeliveryMapViewModel(
    savedStateHandle: SavedStateHandle,
    dependencyContainer: DependencyContainer,
    internal val repository: DeliveryMapRepository,
    internal val mapInteractor: MapInteractor,
    internal val navigator: PermissionStateSetter,
    internal val resourceProvider: PermissionEventTracker,
    internal val locationProvider: PermissionCheck,
) : ViewModel() {

    val isListModeEnabled =
        dependencyContainer.isEnabled(NearestPickUpPoint())

    val isLocationServicesEnabled =
        dependencyContainer.isEnabled(CombinedSelectionPickupPoint())
    val skuList: List<Sku>? = savedStateHandle["sku_list"]
    /**
     * An absent id becomes 0 and an absent picking flag becomes false.
     */
    val selectedDeliveryPointId: Long = savedStateHandle["selected_delivery_point_id"] ?: 0
    val withDeliveryPointPicking: Boolean =
        savedStateHandle["with_delivery_point_picking"] ?: false
    internal val loadedDeliveryPoints = MutableStateFlow<List<DeliveryPoint>>(listOf())
    val deliveryPoints = loadedDeliveryPoints.asStateFlow()
    internal val selectedDeliveryPointState = MutableStateFlow<DeliveryPoint?>(null)
    val selectedDeliveryPoint = selectedDeliveryPointState.asStateFlow()
    internal val selectionInProgressState = MutableStateFlow(false)
    val selectionInProgress = selectionInProgressState.asStateFlow()
    internal val locationPermissionState = MutableStateFlow(false)
    internal val locationServicesState = MutableStateFlow(false)
    /**
     * True only when both the permission flag and the services flag are true; both start false, so
     * the first value is false.
     */
    val isLocationProvided = combine(locationPermissionState, locationServicesState) { first, second ->
        first && second
    }
    internal val routeLoadingState = MutableStateFlow(false)
    val routeLoading = routeLoadingState.asStateFlow()
    /**
     * receiveAsFlow hands each event to a single collector, and events sent while nobody collects
     * wait in the buffer.
     */
    internal val eventChannel = Channel<Any>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    fun onDeliveryPointSelected(deliveryPoint: DeliveryPoint) {
        // The analytics event fires only in picking mode, while the selection state updates in
        // every case.
        if (withDeliveryPointPicking) {
            trackEvent(mapInteractor.analytics, DeliveryAnalytics.DeliveryPointSelected)
        }
        // Observers see false, then the new point, then true 300 ms later, so each selection
        // restarts the progress signal. Two selections within 300 ms run two coroutines, and both
        // finish by setting true.
        viewModelScope.launch {
            selectionInProgressState.value = false
            selectedDeliveryPointState.value = deliveryPoint
            delay(300L)
            selectionInProgressState.value = true
        }
    }

    /** The details of the selected point were closed: the sheet hides and nothing stays selected. */
    fun onDeliveryPointClosed() {
        selectionInProgressState.value = false
        selectedDeliveryPointState.value = null
    }

}
