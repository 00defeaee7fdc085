package addressdetails

import addressdata.AddressSelection
import app.address.ui.DeliveryInfo
import app.address.ui.SelectedAddress
import android.app.Activity
import android.content.Intent

class HandleOnSaveClickReference(private val bottomSheet: SelectAddressBottomSheet) : () -> Unit {

    /**
     * The state is read at click time, so the latest edits are saved.
     */
    override fun invoke() {
        val selection = AddressSelection(bottomSheet.addressDetails, bottomSheet.addressList)
        val office = bottomSheet.viewModel.uiState.office
        val porch = bottomSheet.viewModel.uiState.porch
        val floor = bottomSheet.viewModel.uiState.floor
        val intercom = bottomSheet.viewModel.uiState.intercom
        val courierComment = bottomSheet.viewModel.uiState.courierComment
        val courierItem = bottomSheet.viewModel.uiState.selectedCourierItem.first
        // Only the option's id is kept, and both UiText labels are dropped.
        val courierOptionId = bottomSheet.viewModel.uiState.selectedCourierOption.first.id
        val deliveryInfo = DeliveryInfo.Courier(office, porch, floor, intercom, courierComment, courierItem, courierOptionId)
        val result = SelectedAddress(selection, deliveryInfo)
        val activity: Activity = bottomSheet.requireActivity()
        // The extra key must match the reader's key. setResult runs before finish so the result is
        // delivered.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("select_address_result", result))
        activity.finish()
    }
}
