package addressdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import addressdomain.AddressDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivevik.feature.delivery.data.response.CourierDeliveryItem

/**
 * The courier form of an address brought to the map's pin: flat, entrance, floor, intercom,
 * comment and the delivery date and time; saving hands the address with the form back to the
 * checkout (HandleOnSaveClickReference).
 */
class SelectAddressBottomSheet : BottomSheetDialogFragment() {

    lateinit var addressDetails: AddressDetails

    var deliveryOptions: List<CourierDeliveryItem> = emptyList()

    /** The courier delivery offered at the address, as the saved selection carries it. */
    val addressList: List<CourierDeliveryItem> get() = deliveryOptions

    val viewModel: AddressDetailViewModel by viewModel { parametersOf(addressDetails, deliveryOptions) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The form opens whole, its Save in sight, rather than at the sheet's peek height.
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ShowDeliveryForm(
                    state = viewModel.uiState,
                    onBackPressed = { dismiss() },
                    onApartmentChange = ApartmentUpdater(viewModel),
                    onEntranceChange = EntranceUpdater(viewModel),
                    onFloorChange = FloorUpdater(viewModel),
                    onIntercomPassChange = IntercomPasscodeUpdater(viewModel),
                    onCommentChange = CommentUpdater(viewModel),
                    onDateItemClick = SelectedDateUpdater(viewModel),
                    onTimeItemClick = { viewModel.uiState = viewModel.uiState.copy(selectedTime = it) },
                    onSaveClick = HandleOnSaveClickReference(this@SelectAddressBottomSheet),
                )
            }
        }
}
