package addressdetails

import java.time.LocalDate
import java.time.LocalTime

class UpdateSelectedTimeReference(private val viewModel: AddressDetailViewModel) :
    (Pair<LocalDate, LocalTime>) -> Unit {

    /**
     * copy keeps every other field, and only selectedTime is replaced.
     */
    override fun invoke(selectedTime: Pair<LocalDate, LocalTime>) {
        viewModel.uiState = viewModel.uiState.copy(selectedTime = selectedTime)
    }
}
