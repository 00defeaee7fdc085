/*
 * On invoke, combines the bottom sheet's addressDetails and addressList with the view model's
 * current uiState into a SelectedAddress. It then sets that as an OK result under the key
 * select_address_result and finishes the activity.
 */
package addressdetails

import addressdomain.AddressSelection
import app.address.ui.DeliveryInfo
import app.address.ui.SelectedAddress
import android.app.Activity
import android.content.Intent

class HandleOnSaveClickReference(private val bottomSheet: SelectAddressBottomSheet) : () -> Unit {

    override fun invoke() {
        val selection = AddressSelection(bottomSheet.addressDetails, bottomSheet.addressList)
        val state = bottomSheet.viewModel.uiState
        // Only the first element of selectedDate and the id of selectedTime's first element are
        // kept. The paired UiText values are dropped.
        val deliveryInfo = DeliveryInfo.DeliveryAdditionalInformation(
            state.apartment,
            state.entrance,
            state.floor,
            state.intercomPasscode,
            state.comment,
            state.selectedDate.first,
            state.selectedTime.first.id,
        )
        val result = SelectedAddress(selection, deliveryInfo)
        val activity: Activity = bottomSheet.requireActivity()
        // setResult must run before finish, or the result is not delivered with the closing
        // activity.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("select_address_result", result))
        activity.finish()
    }
}
