package app.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.sendEvent
import app.map.data.DeliveryMapRepository
import app.map.domain.MapEvent
import app.map.domain.MapInteractor
import config.DependencyContainer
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
    private val repository: DeliveryMapRepository,
    private val mapInteractor: MapInteractor,
    private val navigator: PermissionStateSetter,
    private val resourceProvider: PermissionEventTracker,
    private val locationProvider: PermissionCheck,
) : ViewModel() {

    val hasLocationPermission =
        dependencyContainer.isEnabled(NearestPickUpPoint())

    val isLocationServicesEnabled =
        dependencyContainer.isEnabled(CombinedSelectionPickupPoint())
    val skuList: List<Sku>? = savedStateHandle["sku_list"]
    /**
     * A missing key defaults to 0.
     */
    val selectedDeliveryPointId: Long = savedStateHandle["selected_delivery_point_id"] ?: 0
    val withDeliveryPointPicking: Boolean =
        savedStateHandle["with_delivery_point_picking"] ?: false
    private val _deliveryPoints = MutableStateFlow<List<DeliveryPoint>>(listOf())
    val deliveryPoints = _deliveryPoints.asStateFlow()
    private val _selectedDeliveryPoint = MutableStateFlow<DeliveryPoint?>(null)
    val selectedDeliveryPoint = _selectedDeliveryPoint.asStateFlow()
    private val _selectionInProgress = MutableStateFlow(false)
    val selectionInProgress = _selectionInProgress.asStateFlow()
    private val _hasLocationPermission = MutableStateFlow(false)
    private val _isLocationServicesEnabled = MutableStateFlow(false)
    /**
     * This emits true only when both flows are true. Both start false, so it is false until both
     * are set.
     */
    val isLocationProvided = combine(_hasLocationPermission, _isLocationServicesEnabled) { first, second ->
        first && second
    }
    private val _showRoutes = MutableStateFlow(false)
    val routesEnabled = _showRoutes.asStateFlow()
    /**
     * receiveAsFlow hands each event to a single collector, and events sent with no collector wait
     * in the buffer.
     */
    private val eventChannel = Channel<Any>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    fun onDeliveryPointSelected(deliveryPoint: DeliveryPoint) {
        // The picking event is sent right away, before the coroutine below runs.
        if (withDeliveryPointPicking) {
            sendEvent(mapInteractor.events, MapEvent.DELIVERY_POINT_SELECTED)
        }
        viewModelScope.launch {
            // Selection is published with the flag false, and the flag turns true 300 ms later.
            _selectionInProgress.value = false
            _selectedDeliveryPoint.value = deliveryPoint
            delay(300L)
            _selectionInProgress.value = true
        }
    }

}
