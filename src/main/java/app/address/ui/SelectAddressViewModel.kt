/*
 * Runs the address picker screen. Typed text is debounced and turned into address suggestions for
 * an open search. A map point or a typed address is checked against delivery coverage for the
 * current order and becomes a content or error state. The Compose-observable state is the one
 * screen state that every coroutine here reads and replaces. One-off map moves and button results
 * go out through events. Only the newest suggestion request is kept running, and its result is
 * applied only if the state has not changed since it began.
 */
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
import addressdomain.AddressDetails
import addressdomain.AddressSelection
import addressdomain.GetAddressUseCase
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
import events.sendWithSetup
import java.util.concurrent.CancellationException
import permission.PermissionGroup
import permission.analytics.PermissionEventTracker.WidgetSpace
import uz.uzum.app.R

class SelectAddressViewModel(
    private val deliveryPointRepository: DeliveryPointRepository,
    internal val permissionsProvider: PermissionCheck,
    private val coverageChecker: GetAddressUseCase,
    internal val analytics: AnalyticsTracker,
    private val resourceProvider: PermissionEventTracker,
    private val orderProvider: PermissionStateSetter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Fails with IllegalArgumentException when the handle has no "select_address_args" entry, so
     * the screen must be opened with it; its order is passed to every coverage check.
     */
    val args: SelectAddressMode =
        requireNotNull(savedStateHandle.get<SelectAddressMode>("select_address_args"))

    /**
     * No replay and no buffer, so an emission made while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<MapAction>()
    val events = _events

    var state by mutableStateOf<AddressFieldState>(AddressFieldState.SearchState.ChooseFromMap)

    internal val _query = MutableStateFlow("")
    private val jobHolder = JobHolder()

    init {
        // A query passes only after 500 ms without a newer value; typing "a", "ab", "abc" within
        // that window gives one call, for "abc". Collection ends when viewModelScope is cancelled.
        _query.debounce(500L)
            .onEach(::updateSuggestions)
            .launchIn(viewModelScope)
    }

    private fun updateSuggestions(query: String) {
        // A blank query leaves the previous request running and the state unchanged.
        if (query.isBlank()) return
        // The new job starts before the old one is cancelled, and storing it lets the next query
        // cancel it in turn.
        val newJob =
            viewModelScope.launch {
                fetchSuggestions(query)
            }
        // Only the latest suggestions request stays active.
        jobHolder.job?.cancel()
        jobHolder.job = newJob
    }

    private fun bringHereClicked(result: AddressSelection) {
        // Tracked before the emit coroutine starts, so the click is counted even if nothing
        // collects the action.
        analytics.tracker.sendWithSetup(BringHereClickedEvent)
        viewModelScope.launch {
            _events.emit(MapAction.BringHereClick(result))
        }
    }

    fun chooseDeliveryPointClick() {
        viewModelScope.launch {
            // The action for the not-supported-location button, which keeps the current selection.
            _events.emit(MapAction.NoChangeAction)
        }
    }

    fun checkLocationCoverageByAddress(address: String) {
        viewModelScope.launch {
            val result = coverageChecker.byAddress(address, args.order)
            // On failure, the state changes only when it is already an AddressFieldViewState,
            // keeping its text; any other state is left as it is.
            result.fold(
                onSuccess = {
                    val addressDetails = it.info
                    if (addressDetails.inDeliveryZone) {
                        // Runs in a separate coroutine of the same scope, so the map-move emit
                        // does not hold up this fold.
                        viewModelScope.launch {
                            selectFoundAddress(addressDetails, it)
                        }
                    } else {
                        // An out-of-zone address replaces any state with an Error that shows the
                        // comma-joined address. This differs from the failure branch, which only
                        // changes a view state.
                        analytics.tracker.sendWithSetup(AddressFoundEvent)
                        state =
                            AddressFieldState.AddressFieldViewState.Error(
                                inputText = addressDetails.joinWithComma(),
                                helperText = resOf(R.string.can_not_be_delivered_error),
                            )
                    }
                },
                onFailure = {
                    analytics.tracker.sendWithSetup(AddressNotFoundEvent)
                    Logger.e(it)
                    (state as? AddressFieldState.AddressFieldViewState)?.let { viewState ->
                        state =
                            AddressFieldState.AddressFieldViewState.Error(
                                inputText = viewState.inputText,
                                helperText = resOf(R.string.address_not_found_error),
                            )
                    }
                },
            )
        }
    }

    /**
     * Every outcome of the point check replaces state, whatever it was before.
     */
    fun checkLocationCoverage(point: Point) {
        viewModelScope.launch {
            val result =
                coverageChecker.byLatLng(
                    point.latitude,
                    point.longitude,
                    args.order,
                )
            result.fold(
                onSuccess = {
                    val addressFieldState =
                        if (it.info.inDeliveryZone) {
                            // The click closure captures this selection, so a later bring-here
                            // click emits exactly this result.
                            AddressFieldState.SearchState.Content(
                                inputText = it.info.joinWithComma(),
                                onButtonClick = { bringHereClicked(it) },
                                addressDetails = it.info,
                            )
                        } else {
                            AddressFieldState.SearchState.SearchError.NotSupportedLocation(
                                inputText = it.info.joinWithComma(),
                                onButtonClick = ::chooseDeliveryPointClick,
                                addressDetails = it.info,
                            )
                        }
                    state = addressFieldState
                },
                onFailure = { throwable ->
                    Logger.e(throwable)
                    state = AddressFieldState.SearchState.SearchError.AddressNotDetected()
                },
            )
        }
    }

    /**
     * The suggestions for [query] replace those of the open search; a failed lookup keeps the
     * text and shows the not-found message. Nothing happens once the search is closed.
     */
    private suspend fun fetchSuggestions(query: String) {
        // Snapshot compared by identity below; a closed search (any other state) ends the fetch
        // here.
        val viewState = state as? AddressFieldState.AddressFieldViewState ?: return
        val newState = try {
            AddressFieldState.AddressFieldViewState.Content(
                inputText = viewState.inputText,
                suggestions = deliveryPointRepository.getSuggestions(query),
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancellation by a newer query ends this job instead of turning into
            // an Error state.
            throw e
        } catch (e: Exception) {
            Logger.e(e)
            // Keeps the typed text of the snapshot and shows the not-found message.
            AddressFieldState.AddressFieldViewState.Error(inputText = viewState.inputText)
        }
        // A state set while the lookup ran, or a closed search, is kept as it is.
        if (state === viewState) state = newState
    }

    /**
     * A typed address couriers deliver to: it is reported as found, shown with its bring-here
     * button, and the map moves to it.
     */
    private suspend fun selectFoundAddress(details: AddressDetails, selection: AddressSelection) {
        analytics.tracker.sendWithSetup(AddressFoundEvent)
        // The state is set before the suspending emit, so the content shows even if the move waits
        // for a collector.
        state = AddressFieldState.SearchState.Content(
            addressDetails = details,
            inputText = details.joinWithComma(),
            onButtonClick = { bringHereClicked(selection) },
        )
        // Moves the map to the coordinates of the found address.
        _events.emit(MapAction.MoveMapAction(Point(details.latitude, details.longitude)))
    }

    /** The user answered the location permission request of the address map. */
    suspend fun onLocationPermissionResult(granted: Boolean) {
        // The answer is stored before it is reported, and both use PermissionGroup.Geo.
        orderProvider.setState(PermissionGroup.Geo, granted)
        resourceProvider.trackPermissionEvent(WidgetSpace.CourierAddressMap, PermissionGroup.Geo, granted)
    }
}
