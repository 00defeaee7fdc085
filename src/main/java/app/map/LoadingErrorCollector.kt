/*
 * Shows a short loading-error toast for each emitted event and ignores the event's own value.
 */
package app.map

import android.widget.Toast
import kotlinx.coroutines.flow.collect
import uz.uzum.app.R

internal suspend fun DeliveryMapFragment.collectLoadingErrors() {
    viewModel.events.collect {
        Toast.makeText(
            requireContext(),
            R.string.delivery_points_loading_error,
            Toast.LENGTH_SHORT
        ).show()
    }
}
