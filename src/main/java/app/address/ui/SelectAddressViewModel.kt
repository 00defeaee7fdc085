package app.address.ui

import address.picker.AddressFieldState
import address.picker.MapAction
import analytics.AddressFoundEvent
import analytics.AddressNotFoundEvent
import analytics.AnalyticsTracker
import analytics.BringHereClickedEvent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.permission.state.PermissionCheck
import app.permission.state.PermissionStateSetter
import app.shimmer2.resOf
import com.yandex.mapkit.geometry.Point
import coroutines.JobHolder
import coverage.CoverageChecker
import coverage.DeliveryPointResolutionResult
import deliverypoint.DeliveryPointRepository
import formatting.joinWithComma
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import permission.analytics.PermissionEventTracker
import tracking.send
import uz.uzum.app.R

class SelectAddressViewModel(
    private val deliveryPointRepository: DeliveryPointRepository,
    private val permissionsProvider: PermissionCheck,
    private val coverageChecker: CoverageChecker,
    private val analytics: AnalyticsTracker,
    private val resourceProvider: PermissionEventTracker,
    private val orderProvider: PermissionStateSetter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument makes requireNotNull throw, so the view model cannot be created without
     * it.
     */
    val args: SelectAddressMode =
        requireNotNull(savedStateHandle.get<SelectAddressMode>("select_address_args"))

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<MapAction>()
    val events = _events

    /**
     * The screen starts in map selection until a coverage check replaces the state.
     */
    var state by mutableStateOf<AddressFieldState>(AddressFieldState.SearchState.ChooseFromMap)

    private val query = MutableStateFlow("")
    private val jobHolder = JobHolder()

    init {
        // A query is handled only after 500 ms with no newer value, so typing "a", "ab", "abc"
        // quickly fetches once, for "abc".
        query.debounce(500L)
            .onEach(::updateSuggestions)
            .launchIn(viewModelScope)
    }

    private fun updateSuggestions(query: String) {
        // A blank query returns before any cancel, so a request already in flight keeps running.
        if (query.isBlank()) return
        val newJob =
            viewModelScope.launch {
                fetchSuggestions(query)
            }
        // Only the latest suggestions request stays active.
        jobHolder.job?.cancel()
        jobHolder.job = newJob
    }

    private fun bringHereClicked(result: DeliveryPointResolutionResult) {
        analytics.events.send(BringHereClickedEvent)
        viewModelScope.launch {
            _events.emit(MapAction.BringHereClick(result))
        }
    }

    fun chooseDeliveryPointClick() {
        viewModelScope.launch {
            _events.emit(MapAction.NoChangeAction)
        }
    }

    fun checkLocationCoverageByAddress(address: String) {
        viewModelScope.launch {
            val result = coverageChecker.checkCoverageByAddress(address, args.order)
            // On failure, the state changes only when it is already an AddressFieldViewState,
            // keeping its helper text; any other state is left as it is.
            result.fold(
                onSuccess = {
                    val addressDetails = it.details
                    if (addressDetails.isDeliverable) {
                        viewModelScope.launch {
                            selectFoundAddress(addressDetails, it)
                        }
                    } else {
                        // The address resolved but cannot be delivered, so this counts as found
                        // rather than not found.
                        analytics.events.send(AddressFoundEvent)
                        state =
                            AddressFieldState.AddressFieldViewState.ErrorContent(
                                text = addressDetails.joinWithComma(),
                                message = resOf(R.string.can_not_be_delivered_error),
                            )
                    }
                },
                onFailure = {
                    analytics.events.send(AddressNotFoundEvent)
                    Logger.e(it)
                    (state as? AddressFieldState.AddressFieldViewState)?.let { viewState ->
                        state =
                            AddressFieldState.AddressFieldViewState.ErrorContent(
                                text = viewState.helperText,
                                message = resOf(R.string.address_not_found_error),
                            )
                    }
                },
            )
        }
    }

    fun checkLocationCoverage(point: Point) {
        viewModelScope.launch {
            val result =
                coverageChecker.checkCoverage(
                    point.latitude,
                    point.longitude,
                    args.order,
                )
            // Unlike the by-address check, a failure here always replaces the state, whatever it
            // was.
            result.fold(
                onSuccess = {
                    val addressFieldState =
                        if (it.details.isDeliverable) {
                            // The button captures this resolution result, so a later click reports
                            // the point checked here, not the latest one.
                            AddressFieldState.SearchState.SearchContent(
                                headerText = it.details.joinWithComma(),
                                buttonClick = { bringHereClicked(it) },
                                address = it.details,
                            )
                        } else {
                            AddressFieldState.SearchState.SearchError.LocationNotSupported(
                                address = it.details.joinWithComma(),
                                action = locationNotSupportedAction(),
                                addressDetails = it.details,
                            )
                        }
                    state = addressFieldState
                },
                onFailure = { throwable ->
                    Logger.e(throwable)
                    state = AddressFieldState.SearchState.SearchError.AddressNotFound()
                },
            )
        }
    }
}
