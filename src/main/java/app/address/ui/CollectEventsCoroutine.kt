/*
 * Turns view-model events into screen actions. collect() passes each MapAction from the view
 * model's events flow to HandleEventCoroutine.handle. Depending on the action, handle finishes the
 * activity with a result, opens a bottom sheet for the chosen address, or moves the map camera.
 * The fragment must be attached while events arrive, because handle uses requireActivity and
 * childFragmentManager.
 */
package app.address.ui

import android.app.Activity
import android.content.Intent
import addressdetails.SelectAddressBottomSheet
import util.collectFlow
import address.picker.MapAction

class CollectEventsCoroutine(private val fragment: SelectAddressFragment) {
    suspend fun collect() {
        fragment.viewModel.events.collectFlow(HandleEventCoroutine(fragment)::handle)
    }

    class HandleEventCoroutine(private val fragment: SelectAddressFragment) {
        suspend fun handle(mapEvent: MapAction) {
            when(mapEvent) {
                MapAction.NoChangeAction -> {
                    // Close the screen and hand the selection back to the caller
                    val currentActivity = fragment.requireActivity()
                    // The caller reads the result under the key select_address_result, and
                    // EmptySelection is what goes back for NoChangeAction.
                    currentActivity.setResult(Activity.RESULT_OK, Intent().putExtra("select_address_result", EmptySelection))
                    currentActivity.finish()
                }
                is MapAction.BringHereClick -> {
                    val addressSelection = mapEvent.result
                    // The details and delivery options are set before show, and the sheet's simple
                    // class name serves as its fragment tag.
                    SelectAddressBottomSheet().apply {
                        addressDetails = addressSelection.info
                        deliveryOptions = addressSelection.courierDelivery
                    }.show(fragment.childFragmentManager, SelectAddressBottomSheet::class.java.simpleName)
                }
                is MapAction.MoveMapAction -> {
                    fragment.moveCameraTo(mapEvent.point)
                }
            }
        }
    }
}
