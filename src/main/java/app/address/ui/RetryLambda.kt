/*
 * Retry drops back to choosing on the map and moves the camera to the current location.
 */
package app.address.ui

import address.picker.AddressFieldState.SearchState

class RetryLambda(private val fragment: SelectAddressFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.state = SearchState.ChooseFromMap
        fragment.moveToCurrentLocation()
    }
}
